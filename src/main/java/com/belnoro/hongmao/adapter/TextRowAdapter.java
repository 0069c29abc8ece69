/*
 * load gives the list a vertical layout, posts the reader parameters to url, and turns the
 * answer's "list" into String[] rows through the caller's Row. The adapter binds each row with the
 * static bind, which also accepts a null view and inflates one. That lets other list views draw
 * the same row layout. rows is public too, so an answer can be parsed without a RecyclerView.
 */
package com.belnoro.hongmao.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of three texts (a title, a value at the right, a line below) for the account's lists.
 */
public class TextRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The three texts of one item of a server list. */
    public interface Row {
        /**
         * Must return at least three texts, in the order title, right value, line below; bind
         * reads indexes 0 to 2.
         */
        String[] texts(JsonObject item);
    }

    /**
     * The rows built by load, held by reference and bound in order.
     */
    private final List<String[]> rows;

    public TextRowAdapter(List<String[]> rows) {
        this.rows = rows;
    }

    /**
     * Fills the list from the server list at url, or shows noResult when it is empty.
     */
    public static void load(Activity activity, String url, final XRecyclerView list, final View noResult, final Row row) {
        // The layout manager is set before the request, so the list can lay out as soon as the
        // adapter arrives.
        list.setLayoutManager(new LinearLayoutManager(activity));
        HttpUtils.getInstance(activity).sendRequestRequestParams3(url, new ReaderParams(activity).generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                List<String[]> rows = rows(response, row);
                list.setAdapter(new TextRowAdapter(rows));
                list.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
                noResult.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // On an error the list and noResult keep whatever visibility they had.
            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    /** The texts of each item of the answer's "list". */
    public static List<String[]> rows(String response, Row row) {
        List<String[]> rows = new ArrayList<>();
        // Each element of "list" must be a JSON object; the rows keep the server's order.
        for (JsonElement e : JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("list")) {
            rows.add(row.texts(e.getAsJsonObject()));
        }
        return rows;
    }

    /** Sets the texts on a row view, inflating one when view is null. */
    public static View bind(ViewGroup parent, View view, String[] texts) {
        // parent is used only for inflating, so a caller that passes an existing view, such as
        // onBindViewHolder, may pass null.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
        }
        ((TextView) view.findViewById(R.id.item_text_row_title)).setText(texts[0]);
        ((TextView) view.findViewById(R.id.item_text_row_value)).setText(texts[1]);
        ((TextView) view.findViewById(R.id.item_text_row_sub)).setText(texts[2]);
        return view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; it only
        // carries itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // itemView already exists, so bind only sets the three texts.
        bind(null, holder.itemView, rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
