/*
 * Binds each Medal of a fixed list to a my_medal_item row: the title for its type, its level, the
 * goal of the next level and its image. The adapter has no way to swap or update its list, so
 * MedalActivity builds a new adapter for each new list.
 */
package com.fenvalio.medal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.rest.response.dao.Medal
import com.fenvezo.wrapper.Baskia
import com.taldaro.orc.R
import com.taldaro.orc.databinding.MyMedalItemBinding

/**
 * Rows of the medal screen (my_medal_item): image, level, and the goal of the next level.
 */
class MedalAdapter(private val medals: List<Medal>) : RecyclerView.Adapter<MedalAdapter.MedalHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedalHolder =
        MedalHolder(MyMedalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MedalHolder, position: Int) {
        holder.bind(medals[position])
    }

    override fun getItemCount(): Int = medals.size

    class MedalHolder(private val binding: MyMedalItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(medal: Medal) {
            val context = itemView.context
            binding.thirdText.text = context.getString(R.string.medal_text_level, medal.level)
            binding.firstText.text = context.getString(
                if (medal.type == MedalViewModel.TYPE_ATTENDANCE) R.string.medal_title_attendance else R.string.medal_title_reading
            )
            // A next of 0 or below shows the complete text instead of a goal count, for example
            // next = 0 on the top level.
            binding.secondText.text = if (medal.next > 0) {
                context.getString(R.string.medal_text_next, medal.next)
            } else {
                context.getString(R.string.medal_text_complete)
            }
            Baskia.loadUrlWithPlaceholder(context, binding.iconView, medal.imageUrl, R.drawable.transparent)
        }
    }
}
