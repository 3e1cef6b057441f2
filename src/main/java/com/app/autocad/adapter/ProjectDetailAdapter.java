/*
 * Shows a list of projects in a RecyclerView, one row per ClsProject with its image, bold title
 * and HTML-formatted description. The list field starts out filled with six sample projects built
 * by getProjectArrayList, and setProjectArrayList can replace it. Item count, binding and click
 * handling all read whichever list is current at the time they run. Each row's holder binds its
 * views through ButterKnife and passes taps, with the position and project, to the
 * OnRecyclerItemClick listener when one is set.
 */
package com.app.autocad.adapter;

import android.support.annotation.NonNull;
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
import com.app.autocad.modal.ClsProject;

import java.util.ArrayList;

public class ProjectDetailAdapter extends RecyclerView.Adapter<ProjectDetailAdapter.Holder> {
    /**
     * Initialised when the adapter is constructed, so a new adapter shows the six sample projects
     * until setProjectArrayList swaps in another list.
     */
    ArrayList<ClsProject> projectArrayList =  getProjectArrayList();

    /**
     * Only stores the reference and does not notify the RecyclerView, so rows already on screen
     * change only after the caller requests a refresh; passing null makes getItemCount report
     * zero.
     */
    public void setProjectArrayList(ArrayList<ClsProject> projectArrayList) {
        this.projectArrayList = projectArrayList;
    }

    /**
     * Null until set; while it is null, row taps do nothing.
     */
    OnRecyclerItemClick onRecyclerItemClick;

    public OnRecyclerItemClick getOnRecyclerItemClick() {
        return onRecyclerItemClick;
    }

    public void setOnRecyclerItemClick(OnRecyclerItemClick onRecyclerItemClick) {
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates list_item_project_detail without attaching it to a parent; the RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_project_detail, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ClsProject clsProject = projectArrayList.get(position);
        // getImage is used as a drawable resource id, matching the R.drawable values that
        // getProjectArrayList stores.
        holder.img.setImageResource(clsProject.getImage());
        holder.txtTitle.setText(clsProject.getTitle());
        // Html.fromHtml parses the description as HTML, so any tags in it render as styling rather
        // than as literal text.
        holder.txtDescription.setText(Html.fromHtml(clsProject.getDescription()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows rather than calling size
        // on null.
        return projectArrayList == null ? 0 : projectArrayList.size();
    }

    /**
     * A non-static inner class, so its click handler can reach the adapter's listener and current
     * list.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.imgLike)
        ImageView imgLike;
        @BindView(R.id.txtLikeCount)
        TextViewRegular txtLikeCount;
        @BindView(R.id.imgDownload)
        ImageView imgDownload;
        @BindView(R.id.txtDownloadCount)
        TextViewRegular txtDownloadCount;
        @BindView(R.id.lin)
        LinearLayout lin;
        @BindView(R.id.txtTitle)
        TextViewBold txtTitle;
        @BindView(R.id.txtDescription)
        TextViewRegular txtDescription;
        @BindView(R.id.txtDownload)
        TextViewRegular txtDownload;

        public Holder(View view) {
            super(view);
            // Fills the @BindView fields from the row view through the matching binding class; the
            // fields stay null until this line runs.
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRecyclerItemClick != null) {
                        // getAdapterPosition gives the row's position at click time rather than
                        // the position it was bound at, and the project is read from the list that
                        // is current at that moment.
                        onRecyclerItemClick.onItemClick(getAdapterPosition(), projectArrayList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }


    /**
     * Builds a new list of six sample projects, each with a drawable id, a title and the same
     * repeated description; bg_2 and bg_4 are each used twice. The field initializer calls it once
     * per adapter.
     */
    public ArrayList<ClsProject> getProjectArrayList() {
        ArrayList<ClsProject> arrayList = new ArrayList<>();
        ClsProject model = new ClsProject();
        model.setImage(R.drawable.bg_3);
        model.setTitle("Autocad");
        model.setDescription("This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.");
        arrayList.add(model);

        model = new ClsProject();
        model.setImage(R.drawable.bg_2);
        model.setTitle("Beautiful Home");
        model.setDescription("This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.");
        arrayList.add(model);

        model = new ClsProject();
        model.setImage(R.drawable.bg_4);
        model.setTitle("Material Design");
        model.setDescription("This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.");
        arrayList.add(model);

        model = new ClsProject();
        model.setImage(R.drawable.bg_5);
        model.setTitle("Home Decor");
        model.setDescription("This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.");
        arrayList.add(model);

        model = new ClsProject();
        model.setImage(R.drawable.bg_2);
        model.setTitle("Woodland");
        model.setDescription("This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.");
        arrayList.add(model);

        model = new ClsProject();
        model.setImage(R.drawable.bg_4);
        model.setTitle("Greenland");
        model.setDescription("This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.This is the example of the auto cad project with the some kind of text ino it.");
        arrayList.add(model);
        return arrayList;
    }
}
