/*
 * Shows a swipeable list whose row count equals the size of a list of strings, but binds none of
 * the strings into the rows. Each bind sets up the swipe layout and attaches click handlers to the
 * accept and reject controls, which only show toast messages and send nothing. No state is shared
 * between rows apart from the adapter's context.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.rennolix.officemanager.R;

import java.util.ArrayList;

/**
 * Swipe-enabled RecyclerView adapter over a list of strings. The list decides how many rows there
 * are; the row text is left as the layout inflated it.
 */
public class TourApproval  extends RecyclerSwipeAdapter<TourApproval.MyViewHolder>{
  Context context;
    ArrayList<String> list=new ArrayList<>();
    static int createstatus = 0;
    static int createdocstatus = 0;
    static int updatestatus =0;
    static int updatedoucment =0;
    String gettingToken;
    /**
     * Caches the swipe layout, the accept and reject controls and the text views for each inflated
     * row; only the swipe layout and the two controls get listeners.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,project,date,tvid,touraccept,tourreject;
        SwipeLayout tourswipe;
        final RelativeLayout tourapprovals;
        public MyViewHolder(View view) {
            super(view);

            tourswipe=(SwipeLayout) view.findViewById(R.id.tourswipe);
            touraccept=(TextView) view.findViewById(R.id.touraccept);
            tourreject=(TextView) view.findViewById(R.id.tourreject);
            name = (TextView) view.findViewById(R.id.name);
            project = (TextView) view.findViewById(R.id.project);
            date = (TextView) view.findViewById(R.id.traveldate);
            tourapprovals = (RelativeLayout)view.findViewById(R.id.tourapprovals);
        }
    }
    /**
     * Replaces the empty list created at the field with the caller's list, so item counts follow
     * that list.
     */
    public TourApproval( Context context,ArrayList<String> list) {
        this.context=context;
        this.list=list;
    }
    @Override
    public TourApproval.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_tour_approval, parent, false);

        return new TourApproval.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TourApproval.MyViewHolder holder, int position) {
        // Shows a toast on every bind, so scrolling that rebinds rows shows it again for each one.
        Toast.makeText(context, "efubehfub", Toast.LENGTH_SHORT).show();
        holder.tourswipe.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Swiping left from the right edge exposes the tourwrappr layer under the surface.
        holder.tourswipe.addDrag(SwipeLayout.DragEdge.Right, holder.tourswipe.findViewById(R.id.tourwrappr));
        holder.tourswipe.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {


            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {


            }
        });
        // The one-element array lets the inner class hold a flag; while it is true, each layout
        // pass reopens the row without animation.
        final ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            final boolean[] isOpenSwipeLayout = new boolean[1];
            @Override
            public void onGlobalLayout() {
                if (isOpenSwipeLayout[0]) {
                    holder.tourswipe.open(false);
                }
            }
        };
        holder.tourswipe.getViewTreeObserver().addOnGlobalLayoutListener(swipeGlobalLayoutListener);
        holder.tourswipe.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only shows a confirmation toast; no request is made and the list is unchanged.
        holder.touraccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "approved successfully", Toast.LENGTH_SHORT).show();
            }
        });
        // Same for reject: only a toast, no request and no change to the list.
        holder.tourreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Rejected successfully", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Rows equal list entries; an empty list shows none.
        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }
}
