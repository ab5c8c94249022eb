/*
 * Shows one swipeable row for each entry of a string list, using the SwipeLayout library's
 * RecyclerSwipeAdapter. Only the list's size is used, and it sets the number of rows. On each
 * bind, the row's SwipeLayout is set to reveal its leavewrappr view from the right edge in
 * lay-down mode. Each bind also registers a swipe listener and a global layout listener on the
 * row. The accept and reject views are wired to show confirmation toasts.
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

public class LeaveAdapter extends RecyclerSwipeAdapter<LeaveAdapter.MyViewHolder> {


    static int createstatus = 0, createdocstatus = 0, updatestatus = 0, updatedoucment = 0;
    /**
     * The constructor replaces this with the caller's list, which is then shared by reference.
     */
    ArrayList<String> list = new ArrayList<>();
    Context context;
    String gettingToken;

    public LeaveAdapter(Context context, ArrayList<String> list) {

        this.context = context;
        this.list = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_leave_adapter, parent, false);

        // The holder looks up its swipe container and child views once, here, for reuse across
        // binds.
        MyViewHolder vh = new MyViewHolder(v);

        return vh;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {

        // A toast is shown on every bind, including when a row scrolls back into view.
        Toast.makeText(context, "efubehfub", Toast.LENGTH_SHORT).show();
        // In LayDown mode the revealed view stays in place underneath while the surface slides
        // away.
        viewHolder.leaveswipe.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Dragging from the right edge reveals the leavewrappr view found inside this row's
        // SwipeLayout.
        viewHolder.leaveswipe.addDrag(SwipeLayout.DragEdge.Right, viewHolder.leaveswipe.findViewById(R.id.leavewrappr));

        // addSwipeListener adds a listener rather than replacing one, so each rebind of a holder
        // registers one more.
        viewHolder.leaveswipe.addSwipeListener(new SwipeLayout.SwipeListener() {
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

        ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // The one-element array gives the anonymous listener a flag that it can change.
            final boolean[] isOpenSwipeLayout = new boolean[1];

            @Override

            public void onGlobalLayout() {
                if (isOpenSwipeLayout[0]) {
                }
            }
        };
        // set the listener to the swipelayout
        viewHolder.leaveswipe.getViewTreeObserver().addOnGlobalLayoutListener(swipeGlobalLayoutListener);
        // set the click listener on the swipelayout's surface view
        viewHolder.leaveswipe.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // Accept and reject only show a toast through the adapter's context and do not touch the
        // list.
        viewHolder.leaveaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context, "approved successfully", Toast.LENGTH_SHORT).show();

            }
        });
        viewHolder.leavereject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context, "Rejected successfully", Toast.LENGTH_SHORT).show();

            }
        });


    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no row is ever bound.
        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {

        return 0;
    }

    /**
     * Static, so it holds no reference to the adapter; every view is looked up once by ID in the
     * constructor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView fromdate, lname, todate;
        public TextView tvid, leaveaccept, leavereject;
        final RelativeLayout rrl1;
        SwipeLayout leaveswipe;

        public MyViewHolder(final View itemView) {

            super(itemView);
            leaveswipe = (SwipeLayout) itemView.findViewById(R.id.leaveswipe);
            leaveaccept = (TextView) itemView.findViewById(R.id.leaveaccept);
            leavereject = (TextView) itemView.findViewById(R.id.leavereject);
            lname = (TextView) itemView.findViewById(R.id.lname);
            fromdate = (TextView) itemView.findViewById(R.id.fromdate);
            todate = (TextView) itemView.findViewById(R.id.todate);
            // The leaveapprovall layout is stored in rrl1, which is final and so is assigned
            // exactly once here.
            rrl1 = (RelativeLayout) itemView.findViewById(R.id.leaveapprovall);


        }


    }

}
