/*
 * Shows one row for each device in the list last passed to setDevices, with the device's name, its
 * OS and its registration date, and hands a row's device to onDeregister when that row's
 * deregister button is tapped.
 */
package com.fenvalio.auth.devices.ui

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.rest.response.UserDevice
import com.taldaro.orc.R
import java.util.Date

/** Rows of the account's devices; the row's deregister button reports its device. */
class DevicesAdapter(private val onDeregister: (UserDevice) -> Unit) :
    RecyclerView.Adapter<DevicesAdapter.DeviceHolder>() {

    private var devices: List<UserDevice> = emptyList()

    fun setDevices(devices: List<UserDevice>?) {
        // A null list shows no rows. This does not redraw the rows; the caller has to notify the
        // adapter.
        this.devices = devices ?: emptyList()
    }

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder =
        DeviceHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false))

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val device = devices[position]
        // A device without a model is shown by its deviceId.
        holder.model.text = device.model ?: device.deviceId
        // A regTime of zero or less gives no date.
        val registered = if (device.regTime > 0) DateFormat.getDateFormat(holder.itemView.context).format(Date(device.regTime)) else ""
        // Only the parts present are joined: with no OS and a date, the line is just the date, and
        // with neither it is empty.
        holder.info.text = listOfNotNull(device.os, registered.ifEmpty { null }).joinToString(" · ")
        holder.deregister.setOnClickListener { onDeregister(device) }
    }

    class DeviceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val model: TextView = view.findViewById<TextView>(R.id.device_model)!!
        val info: TextView = view.findViewById<TextView>(R.id.device_info)!!
        val deregister: View = view.findViewById<View>(R.id.device_deregister)!!
    }
}
