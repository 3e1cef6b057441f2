/*
 * Binds Product items to card rows. onBindViewHolder loads the image through GlideApp behind one
 * of three placeholder backgrounds picked by position, fills the title, counts and HTML
 * description, and switches the like and download icons to red versions when the product's flags
 * are set. The list and listener are plain fields shared by all holders and read when a tap
 * happens, so setList and setOnRecyclerItemClick take effect for later taps without rebuilding
 * holders.
 */
package com.app.autocad.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.autocad.R;
import com.app.autocad.customui.TextViewBold;
import com.app.autocad.customui.TextViewRegular;
import com.app.autocad.interfaces.OnRecyclerItemClick;
import com.app.autocad.modal.project.Product;
import com.app.autocad.utility.GlideApp;
import com.app.autocad.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Product cards with like, download and email actions. Every action passes the position and its
 * Product to the listener; a tap on a card whose position is unknown, as between a change to the
 * list and the next layout, is ignored.
 */
public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.Holder> {

    /**
     * Held by reference, not copied; setList assigns a raw ArrayList here without a notify call.
     */
    ArrayList<Product> projectArrayList;

    OnRecyclerItemClick onRecyclerItemClick;

    /**
     * Maps 0, 1 and 2 to the three placeholder drawables; filled in the constructor and read in
     * onBindViewHolder with the position modulo 3.
     */
    HashMap<Integer,Integer> map;

    public OnRecyclerItemClick getOnRecyclerItemClick() {
        return onRecyclerItemClick;
    }

    public void setOnRecyclerItemClick(OnRecyclerItemClick onRecyclerItemClick) {
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    public ProjectAdapter(ArrayList<Product> projectArrayList) {
        this.projectArrayList = projectArrayList;
        map = new HashMap<>();
        map.put(0,R.drawable.bg_place_holder);
        map.put(1,R.drawable.bg_place_holder_2);
        map.put(2,R.drawable.bg_place_holder_3);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_project, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Product product = projectArrayList.get(position);
        // Adding 3 does not change the remainder for a non-negative position: position 4 gives 7 %
        // 3 = 1 and the second placeholder, so cards cycle through the three backgrounds.
        int mod = (position+3 )% 3;
        // dontAnimate shows the loaded image without a fade; until it arrives the placeholder
        // fills the card, which also covers an earlier image in a recycled holder.
        GlideApp.with(holder.img.getContext()).load(product.getImageUrl()).dontAnimate()
                .placeholder(ContextCompat.getDrawable(holder.img.getContext(), map.get(mod)))
                .into(holder.img);
        holder.txtTitle.setText(product.getWorkTitle());
        // A count that Utility.isValueNull reports as missing is shown as 0.
        holder.txtDownloadCount.setText(Utility.isValueNull(product.getDownloadCount())? "0" : product.getDownloadCount());
        // Concatenation always yields a String, so setText shows the count as text whatever its
        // type and never treats a number as a resource id.
        holder.txtLikeCount.setText(product.getLikeCount()+"");
        // The description is parsed as HTML so its markup renders as styled text.
        holder.txtDescription.setText(Html.fromHtml(product.getDescription()));
        // Both branches are needed because holders are recycled; without the else a card could
        // keep the red icon of an earlier product.
        if (product.getProjectLike()){
            holder.imgLike.setImageResource(R.drawable.ic_like_red);
        }else {
            holder.imgLike.setImageResource(R.drawable.ic_like);
        }
        if (product.getProjectDownload()){
            holder.imgDownload.setImageResource(R.drawable.ic_download_red);
        }else {
            holder.imgDownload.setImageResource(R.drawable.ic_download);
        }
        // The email icon is tinted red on each bind.
        Utility.giveTintEffect(holder.imgDownloadEmail, ContextCompat.getColor(holder.img.getContext(), R.color.red));
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        if (projectArrayList == null) return 0;
        return projectArrayList.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextViewBold txtTitle;
        @BindView(R.id.txtDescription)
        TextViewRegular txtDescription;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.txtLikeCount)
        TextViewRegular txtLikeCount;
        @BindView(R.id.txtDownloadCount)
        TextViewRegular txtDownloadCount;
        @BindView(R.id.lin)
        LinearLayout lin;
        @BindView(R.id.imgLike)
        ImageView imgLike;
        @BindView(R.id.imgDownload)
        ImageView imgDownload;
        @BindView(R.id.txtDownload)
        TextViewRegular txtDownload;
        @BindView(R.id.imgDownloadEmail)
        ImageView imgDownloadEmail;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Like, download-icon, download-label and card taps vibrate first, even when no
            // listener is set or the position is unknown; the email icon does not vibrate.
            imgLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.vibrate(view);
                    if (onRecyclerItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        onRecyclerItemClick.onLikeProject(getAdapterPosition(),projectArrayList.get(getAdapterPosition()));
                    }
                }
            });
            // The download label and the whole card both call onItemClick with the same arguments,
            // so the listener cannot tell these two taps apart.
            txtDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.vibrate(view);
                    if (onRecyclerItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        onRecyclerItemClick.onItemClick(getAdapterPosition(),projectArrayList.get(getAdapterPosition()));
                    }
                }
            });

            imgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.vibrate(view);
                    if (onRecyclerItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        onRecyclerItemClick.onDownloadProject(getAdapterPosition(),projectArrayList.get(getAdapterPosition()));
                    }
                }
            });
            imgDownloadEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRecyclerItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        onRecyclerItemClick.onSentEmail(getAdapterPosition(),projectArrayList.get(getAdapterPosition()));
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.vibrate(view);
                    if (onRecyclerItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        onRecyclerItemClick.onItemClick(getAdapterPosition(),projectArrayList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public void setList(ArrayList list) {
        projectArrayList = list;
    }

}
