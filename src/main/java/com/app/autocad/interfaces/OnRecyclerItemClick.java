/*
 * Callbacks for list row actions (tap, like, download, email), each receiving the position and
 * item object.
 */
package com.app.autocad.interfaces;

public interface OnRecyclerItemClick {

    void onItemClick(int position, Object object);

    void onLikeProject(int position, Object object);

    void onDownloadProject(int position, Object object);

    void onSentEmail(int position, Object object);
}
