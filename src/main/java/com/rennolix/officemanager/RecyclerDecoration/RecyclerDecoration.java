package com.rennolix.officemanager.RecyclerDecoration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class RecyclerDecoration extends RecyclerView.ItemDecoration {
    public RecyclerDecoration(Context context, int orientation) {
    }
}
