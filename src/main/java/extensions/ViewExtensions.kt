package extensions

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import binding.BindingAdapters
import com.matbadev.dabirva.ItemViewModel

/**
 * View helpers of the dashboard: a card item shown as a single view, and the system's notification
 * settings of the app.
 */
object ViewExtensions {

    /**
     * Inflates the card's layout for container (without attaching it) and binds the card into its
     * variable, as a list would show it.
     */
    fun inflateCard(card: ItemViewModel, container: ViewGroup): View {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(container.context), card.layoutId, container, false)
        binding.setVariable(card.bindingId, card)
        binding.executePendingBindings()
        return binding.root
    }

    fun openNotificationSettings(activity: Activity) {
        BindingAdapters.openNotificationSettings(activity)
    }
}
