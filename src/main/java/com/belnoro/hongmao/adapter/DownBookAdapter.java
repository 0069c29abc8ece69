/*
 * show scans the book folder once, keeps only folders that hold a "name" file, and wires the
 * adapter and item clicks onto the given ListView. getOwnView then reads a folder's files again
 * every time its row is bound, so the name and counts reflect the disk at bind time. The same
 * books list backs both the adapter and the click handler, so a position maps to the same folder
 * in both.
 */
package com.belnoro.hongmao.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.filesearcher.util.FileSearcherUtil;
import com.belnoro.hongmao.read.ReadActivity;
import com.belnoro.hongmao.utils.FileManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The books kept on disk (a folder per book under FileManager.getSDCardRoot()/book/): name,
 * chapter count and size; a tap opens ReadActivity. Serves both download screens.
 */
public class DownBookAdapter extends ReaderBaseAdapter<File> {

    public DownBookAdapter(Activity activity, List<File> list) {
        super(activity, list);
    }

    /** Lists the kept books in listView, or shows noResult when there are none. */
    public static void show(final Activity activity, ListView listView, View noResult) {
        final List<File> books = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable; the check below treats
        // that as no books.
        File[] folders = new File(FileManager.getSDCardRoot() + "book/").listFiles();
        if (folders != null) {
            for (File folder : folders) {
                // A folder without a "name" file is never listed, so getOwnView can expect that
                // file.
                if (new File(folder, "name").exists()) {
                    books.add(folder);
                }
            }
        }
        listView.setAdapter(new DownBookAdapter(activity, books));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The folder's own name is the book_id handed to ReadActivity.
                activity.startActivity(new Intent(activity, ReadActivity.class).putExtra("book_id", books.get(position).getName()));
            }
        });
        // Exactly one of the list and noResult is visible.
        listView.setVisibility(books.isEmpty() ? View.GONE : View.VISIBLE);
        noResult.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getOwnView(int position, File item, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_down_book, parent, false);
        }
        String name = item.getName();
        // The first line of the name file is the title. If the file can't be read, the folder name
        // set above stays. An empty file gives null, which the TextView shows as empty.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(item, "name")), "UTF-8"))) {
            name = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int chapters = 0;
        long size = 0;
        // Every file adds to the size, but only .txt files count as chapters; a folder holding
        // name plus three .txt files shows 3 chapters.
        for (File file : item.listFiles()) {
            size += file.length();
            if (file.getName().endsWith(".txt")) {
                chapters++;
            }
        }
        ((TextView) convertView.findViewById(R.id.item_down_book_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.item_down_book_info)).setText("已下载" + chapters + "章 · " + FileSearcherUtil.byteSizeFormatter(size));
        return convertView;
    }
}
