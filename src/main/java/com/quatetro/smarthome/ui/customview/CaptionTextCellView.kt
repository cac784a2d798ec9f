/*
 * Shows a caption and a value text in one row, with an optional chevron icon, by inflating a fixed
 * layout into this FrameLayout. The caption and value setters each take either a string or a
 * string resource id. setText and setTextHint write the same TextView and differ only in text
 * colour, so whichever is called last decides both the content and its look. Click listeners go to
 * the inflated root instead of this frame.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.textColorByColorId
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.layout_custom_view_caption_text_cell_view.view.*

class CaptionTextCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Passing this as the root attaches the inflated views as children here, and the synthetic
    // view references used by every setter need those views to exist first.
    init {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mInflater.inflate(R.layout.layout_custom_view_caption_text_cell_view, this)
    }

    // The listener is set on the inner root view, so a listener registered through this override
    // is attached to that child and not to this FrameLayout.
    override fun setOnClickListener(listener: OnClickListener?) {
        llCaptionTextCellViewRoot.setOnClickListener(listener)
    }

    fun setCaption(caption: String) {
        tvCaptionTextCellViewCaption.text = caption
    }

    fun setCaption(captionResId: Int) {
        tvCaptionTextCellViewCaption.setText(captionResId)
    }

    // Value text is shown in grayish, while setTextHint puts content into the same view in
    // gray_cool.
    fun setText(text: String) {
        tvCaptionTextCellViewText.text = text
        tvCaptionTextCellViewText.textColorByColorId(R.color.grayish)
    }

    fun setText(textResId: Int) {
        tvCaptionTextCellViewText.setText(textResId)
        tvCaptionTextCellViewText.textColorByColorId(R.color.grayish)
    }

    fun setTextHint(text: String) {
        tvCaptionTextCellViewText.text = text
        tvCaptionTextCellViewText.textColorByColorId(R.color.gray_cool)
    }

    fun setTextHint(textResId: Int) {
        tvCaptionTextCellViewText.setText(textResId)
        tvCaptionTextCellViewText.textColorByColorId(R.color.gray_cool)
    }

    fun showChevronIcon() {
        ivCaptionTextCellChevron.visible()
    }

    fun hideChevronIcon() {
        ivCaptionTextCellChevron.gone()
    }

}
