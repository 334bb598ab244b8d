/*
 * Defines the closed set of call-to-action variants, each fixing a label and an icon attribute
 * when it is constructed. Labels are read from application string resources at that moment, and
 * several variants choose their string and icon from Branded flags. The playback variants hold an
 * ItemContext of an OttVideo, while Purchase, PreOrdered and SetReminder accept an ItemContext of
 * any item type.
 */
package tv.vhx.ui.item.action

import com.vimeo.player.ott.models.video.OttVideo

import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.models.product.isPreorder
import tv.vhx.ui.access.ProductAccessInfo
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Branded

/**
 * Being sealed, every subtype is declared here, so a when over CallToAction can cover all cases
 * without an else branch.
 */
sealed class CallToAction: ICallToAction {

  class StartWatching(val itemContext: ItemContext<OttVideo>) : CallToAction() {
    /**
     * The label is resolved once per instance, when the object is built, not each time it is read.
     */
    override val label = VHXApplication.getString(R.string.item_details_start_watching_button)
    override val iconResourceId: Int = R.attr.accentPlayIconDrawable
  }

  class ResumeWatching(val itemContext: ItemContext<OttVideo>) : CallToAction() {
    override val label = VHXApplication.getString(R.string.item_details_resume_watching_button)
    override val iconResourceId: Int = R.attr.accentPlayIconDrawable
  }

  class StartOver(val itemContext: ItemContext<OttVideo>) : CallToAction() {
    override val label = VHXApplication.getString(R.string.general_actions_start_over_button)
    override val iconResourceId: Int = R.attr.accentStartOverIconDrawable
  }

  class WatchLive(val itemContext: ItemContext<OttVideo>) : CallToAction() {
    override val label = VHXApplication.getString(R.string.browse_featured_watch_live_button)
    override val iconResourceId: Int = R.attr.accentPlayIconDrawable
  }

  class Authenticate : CallToAction() {
    /**
     * With sign-up disabled this shows the sign-in text and icon id 0, which is not a valid
     * resource id; otherwise it shows watch-now with the play icon.
     */
    override val label = VHXApplication.getString(if (Branded.disableSignUp) R.string.subscription_sign_in_button else R.string.browse_featured_watch_now_button)
    override val iconResourceId: Int = if (Branded.disableSignUp) 0 else R.attr.accentPlayIconDrawable
  }

  class Subscribe : CallToAction() {
    /**
     * Branches are tested in order, so disableSignUp wins over isFree and isFree over freeTrial;
     * for example, a free brand that also has a trial gets the watch-now text.
     */
    override val label = VHXApplication.getString(
      if (Branded.disableSignUp) {
        R.string.subscription_sign_in_button
      } else if (Branded.isFree) {
        R.string.browse_featured_watch_now_button
      } else if (Branded.freeTrial) {
        R.string.subscription_create_account_button_free_trial
      } else {
        R.string.subscription_subscribe_button
      }
    )
    /**
     * The play icon pairs with the sign-in and watch-now labels, and the trial and subscribe
     * labels get the store icon.
     */
    override val iconResourceId: Int = if (Branded.disableSignUp || Branded.isFree) R.attr.accentPlayIconDrawable else R.attr.accentStoreIconDrawable
  }

  /**
   * Declared open, so unlike the other variants it can be subclassed.
   */
  open class Purchase(
    val itemContext: ItemContext<*>,
    val productAccessInfo: ProductAccessInfo
  ) : CallToAction() {
    /**
     * A preorder product gets the fixed preorder-buy text, and any other product uses the label
     * from productAccessInfo.
     */
    override val label = if (productAccessInfo.product.isPreorder()) {
      VHXApplication.getString(R.string.product_preorder_buy_text)
    } else {
      productAccessInfo.label
    }
    override val iconResourceId: Int = R.attr.accentStoreIconDrawable
  }

  class PreOrdered(val itemContext: ItemContext<*>) : CallToAction() {
    override val label = VHXApplication.getString(R.string.product_preorder_purchased_button_title_text)
    /**
     * 0 is not a valid resource id, so no icon resource is named here.
     */
    override val iconResourceId: Int = 0
  }

  class HowToWatch : CallToAction() {
    override val label = VHXApplication.getString(R.string.general_how_to_watch_text)
    override val iconResourceId: Int = R.attr.accentPlayIconDrawable
  }

  class HowToUpgrade : CallToAction() {
    override val label = VHXApplication.getString(R.string.product_purchase_how_to_watch_title_text)
    override val iconResourceId: Int = R.attr.accentPlayIconDrawable
  }

  class SetReminder(val itemContext: ItemContext<*>) : CallToAction() {
    override val label = VHXApplication.getString(R.string.browse_featured_remind_me_button)
    override val iconResourceId: Int = R.attr.accentCalendarIconDrawable
  }
}
