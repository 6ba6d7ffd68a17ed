/*
 * Shows a row of question images from URLs, all sized by one shared question type. updateQuestions
 * replaces the URL list and the type together, then redraws every row. Each row inflates
 * say_word_row. bindImage picks the word or sentence size limits from that type, applies them to
 * the ImageView, and loads the URL as a circular image with a placeholder and a border width.
 */
package spindle.speech.container.ui.say_word

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.wrapper.Baskia
import com.fenvezo.widget.inflateBinding
import app.resources3.getDimensionPixels
import container.isWord
import spindle.speech.container.R
import spindle.speech.container.databinding.ImageBinding

/**
 * RecyclerView adapter for displaying question images in the word/sentence screen.
 * Images get sizes based on question type.
 */
internal class WordImageAdapter : RecyclerView.Adapter<WordImageAdapter.ImageViewHolder>() {

    private var images: List<String> = emptyList()
    /**
     * Starts at 1 until updateQuestions sets it; every row reads it when it binds, so all rows
     * share one type.
     */
    private var questionType: Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = parent.inflateBinding<ImageBinding>(R.layout.say_word_row)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The position is always below images.size, because getItemCount reports that size.
        holder.bindImage(images[position], questionType)
    }

    override fun getItemCount(): Int = images.size

    /**
     * A full refresh is used because a new type can change the size of every row, not only the
     * rows whose URLs changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateQuestions(questionImages: List<String>, questionType: Int) {
        this.images = questionImages
        this.questionType = questionType
        notifyDataSetChanged()
    }

    class ImageViewHolder(private val binding: ImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindImage(questionImage: String, questionType: Int) {
            // isWord() selects the word limits; any other type falls to the sentence limits.
            val (maxWidth, maxHeight) = when {
                questionType.isWord() -> {
                    binding.root.context.getDimensionPixels(R.dimen.word_image_max_width).toInt() to
                        binding.root.context.getDimensionPixels(R.dimen.word_image_max_height).toInt()
                }
                else -> {
                    binding.root.context.getDimensionPixels(R.dimen.sentence_image_max_width).toInt() to
                        binding.root.context.getDimensionPixels(R.dimen.sentence_image_max_height).toInt()
                }
            }

            // The limits are set on every bind, so a recycled row never keeps limits from the
            // other type.
            with(binding) {
                imageView.maxWidth = maxWidth
                imageView.maxHeight = maxHeight
            }

            Baskia.loadUrlCircular(
                binding.root.context,
                binding.imageView,
                questionImage,
                R.drawable.placeholder_image,
                binding.root.context.getDimensionPixels(
                    R.dimen.image_border_width
                ).toInt()
            )
        }
    }
}
