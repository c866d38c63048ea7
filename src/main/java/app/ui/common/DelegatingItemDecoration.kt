package app.ui.common

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration as SeparatorDecoration

/**
 * Class used to wrap our custom [SeparatorDecoration].
 * The delegate is created lazily from the layout manager of the associated [RecyclerView].
 * If there is no layout manager set yet, it does nothing; a layout manager other than [LinearLayoutManager] is rejected.
 */

class DelegatingItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Created once and kept, so the orientation is read only on first use.
     */
    private var delegate: SeparatorDecoration? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        getDelegate(parent)?.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        getDelegate(parent)?.onDraw(canvas, parent, state)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        getDelegate(parent)
    }

    private fun getDelegate(view: RecyclerView): SeparatorDecoration? {
        if (this.delegate == null) {
            // Without a layout manager nothing is offset or drawn, and creation is retried on the
            // next call.
            val layoutManager = view.layoutManager ?: return null
            // Any other layout manager throws IllegalArgumentException.
            require(layoutManager is LinearLayoutManager)
            this.delegate = SeparatorDecoration(view.context, layoutManager.orientation)
        }

        return this.delegate!!
    }
}
