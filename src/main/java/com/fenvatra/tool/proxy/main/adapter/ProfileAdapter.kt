/*
 * A RecyclerView adapter over a list it holds by reference. Each bind loads P into the icon with
 * Glide, shows w as the name and S as the mark's visibility, then sets a click listener.
 */
package com.fenvatra.tool.proxy.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.shadowsocks.database.Profile
import com.hub.key.fast.vpn.R

/**
 * The server list in the home screen's bottom sheet: one row per saved profile with its icon, its name
 * and a mark on the selected one. A tap hands the profile and its index to [onItemSelected].
 */
class ProfileAdapter(private val profiles: ArrayList<Profile>) : RecyclerView.Adapter<ProfileAdapter.ProfileHolder>() {
    /**
     * When this is null, taps do nothing; the value the callback returns is never used.
     */
    var onItemSelected: ((Profile, Int) -> Any?)? = null

    class ProfileHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById(R.id.item_icon)
        val name: AppCompatTextView = view.findViewById(R.id.item_name)
        val selectMark: AppCompatImageView = view.findViewById(R.id.item_select)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileHolder =
        ProfileHolder(LayoutInflater.from(parent.context).inflate(R.layout.power_item_profile, parent, false))

    override fun getItemCount(): Int = profiles.size

    override fun onBindViewHolder(holder: ProfileHolder, position: Int) {
        val profile = profiles[position]
        // Glide.with(itemView) ties the load to that view, so a recycled row's older request is
        // replaced when a new load targets the same ImageView.
        Glide.with(holder.itemView).load(profile.P).into(holder.icon)
        holder.name.text = profile.w
        // INVISIBLE rather than GONE keeps the mark's space in every row.
        holder.selectMark.visibility = if (profile.S) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // The position is read when the row is tapped, so it reflects later inserts or
            // removals; while the row is being removed it can be RecyclerView.NO_POSITION (-1).
            onItemSelected?.invoke(profile, holder.bindingAdapterPosition)
        }
    }
}
