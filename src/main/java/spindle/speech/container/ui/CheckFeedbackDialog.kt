package spindle.speech.container.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.fenvezo.widget.ViewAnimations
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import spindle.speech.container.R

/** Tempo de exibição do diálogo (em milissegundos). */
private const val FEEDBACK_DIALOG_VISIBLE_DURATION = 1_200L

/**
 * Diálogo de feedback que exibe um ícone conforme [isCollect].
 * O diálogo fecha automaticamente após [FEEDBACK_DIALOG_VISIBLE_DURATION] ms.
 *
 * @param context contexto usado para obter o lifecycleScope via [AppCompatActivity].
 * @param isCollect define qual dos dois ícones é exibido.
 */
class CheckFeedbackDialog(
    private val context: Context,
    private val isCollect: Boolean
) : AppCompatDialog(context, R.style.FeedbackDialog) {

    /**
     * The window feature must be requested before setContentView, since Android throws if it is
     * requested after content is set.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_check_feedback)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Anima a view com a animação [R.anim.feedback_icon].
     */
    private fun bindAnimation(view: View) {
        ViewAnimations.startAnimationWithListener(
            context = view.context,
            view = view,
            animationId = R.anim.feedback_icon
        )
    }

    /**
     * Retorna o drawable correspondente a [isCollect].
     */
    @DrawableRes
    private fun getIconResId(): Int = if (isCollect) {
        R.drawable.ic_feedback_grade_2
    } else {
        R.drawable.ic_feedback_grade_5
    }

    /**
     * Aplica o ícone e a animação ao carregar a janela e agenda o fechamento
     * automático após [FEEDBACK_DIALOG_VISIBLE_DURATION].
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The safe call skips the icon and animation when the layout has no feedback_icon view.
        findViewById<ImageView>(R.id.feedback_icon)?.let { icon ->
            icon.setImageResource(getIconResId())
            bindAnimation(icon)
        }
        (context as AppCompatActivity).lifecycleScope.launch {
            // Runs in the activity's lifecycleScope, so it is cancelled if the activity is
            // destroyed first. The context must be an AppCompatActivity or the cast throws.
            delay(FEEDBACK_DIALOG_VISIBLE_DURATION)
            dismiss()
        }
    }

    /**
     * Define as dimensões da janela como tela cheia.
     */
    override fun onStart() {
        super.onStart()
        // The layout is set on every start so the window fills the screen whatever size the style
        // gives it.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
