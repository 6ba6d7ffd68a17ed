/*
 * A record button that shows one of four child views by recording status and runs each state's
 * animations. setRecordStatus routes each status to a state method; the status setter swaps child
 * visibility, and the method starts or stops the decibel view, progress wheel and Lottie-style
 * animations. setRecordDecibel and setRecordTimer feed live values to the same children. In the
 * ready state, the image grows and shrinks in a loop of two helpers chained through SizeAnimUtils
 * callbacks. The alreadyStartAnimation flag, shared with resetToReady, keeps a second loop from
 * being started on top of a running one.
 */
package spindle.speech.component.button.record

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RawRes
import app.resources3.ResourceAccessor.getDimension
import com.fenvezo.widget.SizeAnimUtils
import com.fenvezo.widget.inflateBinding
import recording.RecordStatus
import com.taldaro.orc.R
import spindle.speech.component.databinding.SpeechRecordBinding

/**
 * 缩放动画时长（毫秒）
 */
private const val SCALE_DURATION = 500L

/**
 * 录音按钮组件
 * 功能：
 * 1. 支持录音四种状态：待机、录音中、解析中、完成
 * 2. 支持音量动画和进度显示
 * 3. 支持自定义解析动画
 */
class RecordButton
/**
 * Only the two-argument constructor exists, so the view is built with attributes, as during layout
 * inflation.
 */
constructor(context: Context, attrs: AttributeSet) :
	FrameLayout(context, attrs) {

	/**
	 * View Binding对象
	 */
	val binding = inflateBinding<SpeechRecordBinding>(
		R.layout.speech_record_button, true
	)

	/**
	 * 当前状态
	 */
	private var status = RecordStatus.READY
		set(value) {
			// Each of the four when blocks shows one child only for its own status, so each of the
			// four statuses leaves exactly one child visible.
			field = value
			when (value) {
				RecordStatus.READY -> binding.imageView.visibility = VISIBLE
				else -> binding.imageView.visibility = GONE
			}
			when (value) {
				RecordStatus.RECORDING -> binding.secondFrame.visibility = VISIBLE
				else -> binding.secondFrame.visibility = GONE
			}
			when (value) {
				RecordStatus.ANALYSIS -> binding.frame.visibility = VISIBLE
				else -> binding.frame.visibility = GONE
			}
			when (value) {
				RecordStatus.FINISH -> binding.thirdImageView.visibility = VISIBLE
				else -> binding.thirdImageView.visibility = GONE
			}
		}

	/**
	 * 记录是否已经开始进行动画
	 */
	private var alreadyStartAnimation = false

	/**
	 * 切换到准备状态
	 */
	fun resetToReady() {
		status = RecordStatus.READY
		// The flag is true while a loop is running and drops back to false once the loop stops, so
		// repeated ready calls do not stack loops.
		if (!alreadyStartAnimation) {
			// 尚未开始时启动循环缩放动画
			binding.imageView.animateToScaleSize()
		}
		// Stopping the decibel view and resetting the wheel clears the level and progress left by
		// an earlier recording.
		binding.decibelView.stop()
		binding.progressWheel.reset()
	}

	/**
	 * 切换到录音状态
	 */
	@SuppressLint("ClickableViewAccessibility")
	private fun showRecordingState() {
		status = RecordStatus.RECORDING
		binding.secondAnimationView.playAnimation()
		// 开始动画效果
		binding.decibelView.start()
		// The size loop itself ends at its next callback, because status is no longer READY.
		binding.imageView.clearAnimation()
		// The listener only mirrors the finger's press onto secondFrame; returning false leaves
		// the event unconsumed, so click handling still runs.
		binding.secondAnimationView.setOnTouchListener { _, event ->
			// 检查触摸事件是抬起还是落下
			if (event.action ==
				MotionEvent.ACTION_DOWN
			) {
				binding.secondFrame.isPressed = true
				// 手指按下时设置按压状态
			} else {
				binding.secondFrame.isPressed = false
				// 其他事件时取消按压状态
			}
			false
		}
	}

	/**
	 * 切换到解析状态
	 */
	@SuppressLint("ClickableViewAccessibility")
	private fun showAnalysisState() {
		status = RecordStatus.ANALYSIS
		binding.decibelView.stop()
		binding.secondAnimationView.clearAnimation()
		binding.progressWheel.reset()
		binding.animationView.playAnimation()
		// Same press mirroring as in the recording state, this time onto frame, which holds the
		// analysis animation.
		binding.animationView.setOnTouchListener { _, event ->
			// 检查触摸事件是抬起还是落下
			if (event.action ==
				MotionEvent.ACTION_DOWN
			) {
				binding.frame.isPressed = true
				// 手指按下时设置按压状态
			} else {
				binding.frame.isPressed = false
				// 其他事件时取消按压状态
			}
			false
		}
	}

	private fun showFinishState() {
		status = RecordStatus.FINISH
		binding.frame.visibility = GONE
	}

	/**
	 * 设置解析动画
	 * @param animationRawRes 动画资源ID
	 */
	fun setAnalysisAnimation(@RawRes animationRawRes: Int) {
		// The chosen resource is what showAnalysisState later plays.
		binding.animationView.setAnimation(animationRawRes)
	}

	// Every state child gets the same listener, so a tap works whichever child is visible.
	override fun setOnClickListener(listener: OnClickListener?) {
		super.setOnClickListener(listener)
		binding.imageView.setOnClickListener(listener)
		binding.frame.setOnClickListener(listener)
		binding.secondFrame.setOnClickListener(listener)
		binding.thirdImageView.setOnClickListener(listener)
	}

	/**
	 * 设置录音分贝
	 * @param decibel 分贝值
	 */
	fun setRecordDecibel(decibel: Int) {
		binding.decibelView.setDecibel(decibel)
	}

	/**
	 * 设置录音状态
	 * @param status 状态
	 */
	fun setRecordStatus(status: RecordStatus) {
		when (status) {
			RecordStatus.READY -> resetToReady()
			RecordStatus.RECORDING -> showRecordingState()
			RecordStatus.ANALYSIS -> showAnalysisState()
			RecordStatus.FINISH -> showFinishState()
		}
	}

	/**
	 * 设置录音进度
	 * @param progress 进度值
	 */
	fun setRecordTimer(progress: Int) {
		// The wheel keeps this value until resetToReady or showAnalysisState resets it.
		binding.progressWheel.updateProgress(progress, true)
	}

	/**
	 * 将视图的大小由原始尺寸逐渐缩放到放大尺寸，结束后再缩放回原始尺寸
	 * @receiver 待缩放的视图
	 */
	private fun View.animateToScaleSize() {
		// 获取原始尺寸值
		val originalDim = getDimension(
			this@animateToScaleSize.context,
			R.dimen.record_button_original_size
		).toInt()
		val scaleDimen =
			getDimension(
				this@animateToScaleSize.context,
				R.dimen.record_button_scale_size
			).toInt()
		// With an original size of 100 px and a scale size of 120 px, width and height both go
		// from 100 to 120 in 500 ms, then the end callback starts the shrink back.
		val widthAnimator = ValueAnimator.ofInt(originalDim, scaleDimen)
		val heightAnimator = ValueAnimator.ofInt(originalDim, scaleDimen)
		SizeAnimUtils.playSizeAnimators(
			this, widthAnimator, heightAnimator, SCALE_DURATION
		) { startOriginalAnimation(this, originalDim, scaleDimen) }
	}

	/**
	 * 将视图的大小由放大尺寸逐渐缩放回原始尺寸，结束后再次放大
	 * @receiver 待缩放的视图
	 */
	private fun View.animateToOriginalSize(originalDim: Int, scaleDimen: Int) {
		val originalWidthAnimator = ValueAnimator.ofInt(
			scaleDimen, originalDim
		)
		val originalHeightAnimator = ValueAnimator.ofInt(
			scaleDimen, originalDim
		)
		// The loop goes on only while the button is ready and shown; else it ends at the original
		// size, and the next resetToReady starts it again.
		SizeAnimUtils.playSizeAnimators(
			this, originalWidthAnimator, originalHeightAnimator, SCALE_DURATION
		) { if (status == RecordStatus.READY && isAttachedToWindow) startScaleAnimation(this) else alreadyStartAnimation = false }
		// The flag is set once the shrink half starts; the shrink's end callback clears it when
		// the loop stops.
		alreadyStartAnimation = true
	}

	private fun startScaleAnimation(view: View) = with(view) { animateToScaleSize() }

	// These two helpers hand off to each other through the playSizeAnimators callbacks, giving a
	// 1000 ms grow-and-shrink cycle that ends when the button leaves the ready state or the window.
	private fun startOriginalAnimation(view: View, originalDim: Int, scaleDimen: Int) =
		with(view) { view.animateToOriginalSize(originalDim, scaleDimen) }
}
