package spindle.speech.container.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.fenvezo.widget.ViewAnimations
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import spindle.speech.container.R
import device.DeviceUtils

/** Tempo padrão de exibição do diálogo (em milissegundos). */
private const val FEEDBACK_DIALOG_VISIBLE_DURATION = 1_200L

/** Tempo de exibição do diálogo para o grau 4 (em milissegundos). */
private const val FEEDBACK_DIALOG_EXCELLENT__VISIBLE_DURATION = 3_000L

/**
 * Diálogo de feedback exibido após a avaliação de uma resposta.
 *
 * Exibe um ícone ou animação correspondente ao [grade] recebido e,
 * opcionalmente, reproduz um áudio via [AudioViewModel].
 * O diálogo fecha automaticamente após [FEEDBACK_DIALOG_VISIBLE_DURATION]
 * ms, ou [FEEDBACK_DIALOG_EXCELLENT__VISIBLE_DURATION] ms para
 * o grau 4, que usa uma animação Lottie.
 *
 * @param context contexto usado para criar o ViewModel e obter o lifecycleScope.
 * @param grade nota que define o feedback a ser exibido.
 * @param mustPlayAudio define se o áudio de feedback deve ser reproduzido.
 */
class GradeFeedbackDialog(
    private val context: Context,
    private val grade: Int,
    private val mustPlayAudio: Boolean = false
) : Dialog(context, R.style.FeedbackDialog) {

    /** Obtém o [AudioViewModel] do contexto via [ViewModelProvider]. */
    private val viewModel by lazy {
        // Scoped to the activity, so the AudioViewModel is shared with it. It is lazy, so it is
        // only created when audio is actually played.
        ViewModelProvider(context as AppCompatActivity).get(AudioViewModel::class.java)
    }

    /**
     * The window feature must be requested before setContentView, since Android throws if it is
     * requested after content is set.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_grade_feedback)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Anima a view com a animação [R.anim.feedback_icon].
     */
    private fun applyAnimation(view: View) {
        ViewAnimations.startAnimationWithListener(
            context = view.context,
            view = view,
            animationId = R.anim.feedback_icon
        )
    }

    /**
     * Retorna o drawable correspondente ao [grade] atual.
     * O grau 4 é tratado separadamente via animação Lottie, não por aqui.
     */
    @DrawableRes
    private fun getGradeIconResId(): Int = when (grade) {
        // This is only called for grades 0 to 3, so grade 3 resolves through the else branch.
        0 -> R.drawable.ic_feedback_grade_0
        1 -> R.drawable.ic_feedback_grade_1
        2 -> R.drawable.ic_feedback_grade_2
        5 -> R.drawable.ic_feedback_grade_5
        else -> R.drawable.ic_feedback_grade_3
    }

    /**
     * Ao carregar a janela: toca o áudio correspondente (se [mustPlayAudio])
     * e exibe o ícone ou animação adequada ao [grade].
     * No grau 4, a animação Lottie é ampliada em 2x quando [R.bool.is_large_screen]
     * é verdadeiro, e usa outro arquivo nesse caso ou em modo paisagem.
     * O diálogo fecha automaticamente após a duração compatível com o [grade].
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Grades 2, 5 and any other value fall back to the default sound, the same as grade 0.
        val audioRes = when (grade) {
            1 -> R.raw.feedback_sound_grade_1
            3 -> R.raw.feedback_sound_grade_3
            4 -> R.raw.feedback_sound_grade_4
            0  -> R.raw.feedback_sound_default
            else  -> R.raw.feedback_sound_default
        }
        if(audioRes != -1 && mustPlayAudio) viewModel.playResource(audioRes)
        if (grade == 0 || grade == 1 || grade == 2 || grade == 3) {
            // There is no null check here, so the layout must contain feedback_icon. Grades
            // outside 0 to 4 show nothing but still auto-dismiss.
            findViewById<ImageView>(R.id.feedback_icon)!!.also { icon ->
                icon.visibility = View.VISIBLE
                icon.setImageResource(getGradeIconResId())
                applyAnimation(icon)
            }
        }
        else if(grade == 4) {
            findViewById<LottieAnimationView>(R.id.feedback_animation)!!.also { animationView ->
                if(animationView.context.resources.getBoolean(R.bool.is_large_screen)) {
                    // On large screens the animation is drawn at twice its size.
                    animationView.scaleX = 2f
                    animationView.scaleY = 2f
                }
                animationView.visibility = View.VISIBLE
                animationView.setAnimation(
                    if(animationView.resources.getBoolean(R.bool.is_large_screen) || DeviceUtils.isLandscape(animationView.context)) {
                        // Large screens and landscape both use the large file, so a large screen
                        // gets this file and the 2x scale together.
                        R.raw.excellent_animation_large
                    }
                    else {
                        R.raw.excellent_animation
                    }
                )
                applyAnimation(animationView)
            }
        }
        (context as AppCompatActivity).lifecycleScope.launch {
            // Grade 4 stays up for 3000 ms so the Lottie animation can play, and every other grade
            // closes after 1200 ms.
            if(grade == 4) {
                delay(FEEDBACK_DIALOG_EXCELLENT__VISIBLE_DURATION)
            }
            else {
                delay(FEEDBACK_DIALOG_VISIBLE_DURATION)
            }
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
