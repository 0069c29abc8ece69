/*
 * Empty marker type with no fields, so only its class carries meaning.
 */
package com.belnoro.hongmao.eventbus;

/**
 * 刷新评论列表
 */
public class RefreshCommentList {
    public RefreshCommentList(){
    }
}
