/*
 * Binds a tutorial overlay view tree to typed fields. bind looks up each required child by ID,
 * uses the root view itself as the overlay, and throws if a child is absent. The same root object
 * is returned by getRoot and also held in the overlay field.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay;

public final class TutorialOverlayBinding implements ViewBinding {
	/**
	 * Holds the same object as overlay, because bind passes rootView for both.
	 */
	private final TutorialOverlay root;

	public final ImageView primaryImage;

	public final ImageView secondaryImage;

	public final TutorialOverlay overlay;

	public final TextView titleText;

	public final TextView bodyText;

	private TutorialOverlayBinding(TutorialOverlay rootView,
	                               ImageView primaryImage, ImageView secondaryImage,
	                               TutorialOverlay overlay, TextView titleText,
	                               TextView bodyText) {
		this.root = rootView;
		this.primaryImage = primaryImage;
		this.secondaryImage = secondaryImage;
		this.overlay = overlay;
		this.titleText = titleText;
		this.bodyText = bodyText;
	}

	@Override
	public TutorialOverlay getRoot() {
		return root;
	}

	/**
	 * rootView must be a TutorialOverlay; otherwise the cast on the overlay step throws
	 * ClassCastException, though only after both image lookups succeed.
	 */
	public static TutorialOverlayBinding bind(View rootView) {
		int id;
		// Each failed lookup breaks out of this block with id still set to the missing view's ID,
		// so the error message names that view.
		missingId:
		{
			id = ViewIds.PRIMARY_IMAGE;
			ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (primaryImage == null) {
				break missingId;
			}
			id = ViewIds.SECONDARY_IMAGE;
			ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (secondaryImage == null) {
				break missingId;
			}
			TutorialOverlay overlay = (TutorialOverlay) rootView;
			id = ViewIds.TITLE_TEXT;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}
			id = ViewIds.BODY_TEXT;
			TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (bodyText == null) {
				break missingId;
			}
			return new TutorialOverlayBinding((TutorialOverlay) rootView, primaryImage,
					secondaryImage, overlay, titleText, bodyText);
		}
		String message = "Missing required view with ID: ";
		// Turns the numeric ID into its resource name for a readable message.
		message = message.concat(rootView.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}
}
