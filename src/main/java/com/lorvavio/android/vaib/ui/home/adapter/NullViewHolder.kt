package com.lorvavio.android.vaib.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** An empty row, for view types a list doesn't show. */
class NullViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(View(parent.context))
