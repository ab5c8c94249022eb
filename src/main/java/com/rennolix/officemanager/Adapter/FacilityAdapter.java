/*
 * Shows one swipeable row for each entry of a string list, using the SwipeLayout library's
 * RecyclerSwipeAdapter. Only the list's size is used, and it gives the number of rows. On each
 * bind, the row's SwipeLayout is set to reveal its facilitywrappr view from the right edge in
 * lay-down mode. Each bind also registers a swipe listener and a global layout listener on the
 * row. The accept and reject views are wired to show confirmation toasts through the adapter's
 * context.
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

public class FacilityAdapter extends RecyclerSwipeAdapter<FacilityAdapter.MyViewHolder> {


    static int createstatus = 0, createdocstatus = 0, updatestatus = 0, updatedoucment = 0;
    /**
     * The constructor replaces this with the caller's list, which is then shared by reference.
     */
    ArrayList<String> list = new ArrayList<>();
    Context context;
    String gettingToken;

    public FacilityAdapter(Context context, ArrayList<String> list) {

        this.context = context;
        // Whatever list is passed here determines getItemCount.
        this.list = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_facility_adapter, parent, false);

        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {

        // A toast is shown on every bind, including when a row scrolls back into view.
        Toast.makeText(context, "efubehfub", Toast.LENGTH_SHORT).show();
        // In LayDown mode the revealed view stays in place underneath while the surface slides
        // away.
        viewHolder.facilityswipe.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Dragging from the right edge reveals the facilitywrappr view found inside this row's
        // SwipeLayout.
        viewHolder.facilityswipe.addDrag(SwipeLayout.DragEdge.Right, viewHolder.facilityswipe.findViewById(R.id.facilitywrappr));

        // addSwipeListener adds a listener rather than replacing one, so each rebind of a holder
        // registers one more.
        viewHolder.facilityswipe.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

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
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });

        // The one-element array gives the anonymous listener a mutable flag. While the flag is
        // true, every layout pass reopens the row without animation.
        ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            final boolean[] isOpenSwipeLayout = new boolean[1];

            @Override

            public void onGlobalLayout() {
                if (isOpenSwipeLayout[0]) {
                    viewHolder.facilityswipe.open(false);
                }
            }
        };
        // set the listener to the swipelayout
        viewHolder.facilityswipe.getViewTreeObserver().addOnGlobalLayoutListener(swipeGlobalLayoutListener);
        // set the click listener on the swipelayout's surface view
        viewHolder.facilityswipe.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // Accept and reject only show a toast through the adapter's context and do not touch the
        // list.
        viewHolder.facilityaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context, "approved successfully", Toast.LENGTH_SHORT).show();

            }
        });
        viewHolder.facilityreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context, "Rejected successfully", Toast.LENGTH_SHORT).show();

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {

        return 0;
    }

    /**
     * Static, so it holds no reference to the adapter. It looks up the swipe container, the accept
     * and reject views, three text views and the approvals layout by ID.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView snag_id, project_id, date;
        public TextView tvid, facilityaccept, facilityreject;
        /**
         * Final, so it must be assigned exactly once, and the constructor does this.
         */
        final RelativeLayout facilityapprovals;
        SwipeLayout facilityswipe;
        public TextView name_text,facilitytype, department;

        public MyViewHolder(final View itemView) {

            super(itemView);
            facilityswipe = (SwipeLayout) itemView.findViewById(R.id.facilityswipe);
            facilityaccept = (TextView) itemView.findViewById(R.id.facilityaccept);
            facilityreject = (TextView) itemView.findViewById(R.id.facilityreject);
            name_text = (TextView) itemView.findViewById(R.id.name_text);
            facilitytype = (TextView) itemView.findViewById(R.id.facilitytype);
            department = (TextView) itemView.findViewById(R.id.department);
            facilityapprovals = (RelativeLayout) itemView.findViewById(R.id.facilityapprovals);


        }


    }

}
