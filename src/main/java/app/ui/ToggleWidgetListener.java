/*
 * Toggles the floating overlay of FloatWidgetService between an expanded search form and a compact
 * view, using service.firstLength as the state flag: 0 expands and sets it to 1, and 1 compacts
 * and sets it back to 0. Any other value leaves the views and the flag unchanged. Each height
 * change goes through windowManager.updateViewLayout, because the overlay is a window added
 * through WindowManager. The top margins of optionsBar and resultList depend on showLengths in
 * both states.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import mots.recherche.FloatWidgetService;
import mots.recherche.R;

public final class ToggleWidgetListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public ToggleWidgetListener(FloatWidgetService widget) {
        this.service= widget;
    }

    @Override
    public final void onClick(View view) {

        // On every click, focus moves to hiddenInput and the custom keyboard is hidden before
        // either branch runs.
        service.hiddenInput.requestFocus();
        service.keyboardView.setVisibility(View.GONE);
        int i = service.firstLength;
        if (i == 0) {

            // The expanded height is 45% of screenHeight when the list has results and 33% when it
            // has none; for 2000 px that is 900 or 660. The cast applies to screenHeight before
            // the integer math, so 1999 gives 899.
            if (service.resultList.getChildCount()>0)
                service.overlayView.getLayoutParams().height= (int) service.screenHeight*45/100;
            else    service.overlayView.getLayoutParams().height= (int) service.screenHeight*33/100;
            service.windowManager.updateViewLayout(service.overlayView, service.windowParams);
            // The dar drawable marks the expanded state, and genis marks the compact one.
            service.zoomInButton.setBackgroundResource(R.drawable.dar);
            service.resultList.setVisibility(View.VISIBLE);
            service.countLabel.setVisibility(View.VISIBLE);
            service.startsWithField.setVisibility(View.VISIBLE);
            service.endsWithField.setVisibility(View.VISIBLE);
            service.containsField.setVisibility(View.VISIBLE);
            service.inputField.setVisibility(View.VISIBLE);
            service.bottomBackground.setVisibility(View.VISIBLE);
            service.searchButton.setVisibility(View.VISIBLE);
            service.clearButton.setVisibility(View.VISIBLE);
            service.lengthSpinner.setVisibility(View.VISIBLE);
            service.gameSpinner.setVisibility(View.VISIBLE);
            service.gameTitle.setVisibility(View.VISIBLE);
            service.keyboardView.setVisibility(View.GONE);
            service.lengthLabel.setVisibility(View.VISIBLE);

            // Marks the overlay as expanded, so the next click takes the compact branch.
            service.firstLength= 1;
            // With showLengths, the options bar is hidden and the result list starts 21% of the
            // screen height below the top bar (420 on a 2000 screenHeight). Otherwise the bar sits
            // at 21% and the list at 26% (520).
            if (service.showLengths) {
                service.optionsBar.setVisibility(View.GONE);
                // The margins are changed on the existing LayoutParams objects rather than on new
                // ones.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) service.resultList.getLayoutParams();
                layoutParams.setMargins(0, (int) service.screenHeight*21/100, 0, 0);
            }

            if (!service.showLengths) {
                service.optionsBar.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) service.optionsBar.getLayoutParams();
                layoutParams.setMargins(0, (int) service.screenHeight*21/100, 0, 0);

                layoutParams = (ViewGroup.MarginLayoutParams) service.resultList.getLayoutParams();
                layoutParams.setMargins(0, (int) service.screenHeight*26/100, 0, 0);
            }
        } else if (i == 1) {
            service.zoomInButton.setBackgroundResource(R.drawable.genis);
            service.resultList.setVisibility(View.GONE);
            service.keyboardView.setVisibility(View.GONE);
            if (service.resultList.getChildCount()>0)   {
                service.overlayView.getLayoutParams().height= (int) service.screenHeight*33/100;
                //overlayViewを変えた場合は、それをwindowManagerにupdateさせる事で、変えた内容が表示
                service.windowManager.updateViewLayout(service.overlayView, service.windowParams);
                service.resultList.setVisibility(View.VISIBLE);
                service.countLabel.setVisibility(View.GONE);
                service.startsWithField.setVisibility(View.GONE);
                service.endsWithField.setVisibility(View.GONE);
                service.containsField.setVisibility(View.GONE);
                service.inputField.setVisibility(View.GONE);
                service.bottomBackground.setVisibility(View.GONE);
                service.lengthLabel.setVisibility(View.GONE);
                service.searchButton.setVisibility(View.GONE);
                service.clearButton.setVisibility(View.GONE);
                service.lengthSpinner.setVisibility(View.GONE);
                service.gameSpinner.setVisibility(View.GONE);
                service.gameTitle.setVisibility(View.GONE);
                // Without the search fields, the list moves to the top; when optionsBar is shown
                // it takes the top, and the list starts 5% lower (100 px on 2000).
                if (service.showLengths) {
                    service.optionsBar.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) service.resultList.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                }
                if (!service.showLengths) {
                    service.optionsBar.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) service.optionsBar.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    layoutParams = (ViewGroup.MarginLayoutParams) service.resultList.getLayoutParams();
                    layoutParams.setMargins(0, (int) service.screenHeight*5/100, 0, 0);
                }
            }
            else {
                //トグルした時にoverlayViewの高さ（縦幅）をscreenHeightの何割にするかのlayoutParams
                service.overlayView.getLayoutParams().height= (int) service.screenHeight*12/100;
                // Only the height changes here; the form views keep their visibility from before.
                service.windowManager.updateViewLayout(service.overlayView, service.windowParams);
            }
            // Resets the state so the next click expands the overlay, whichever compact mode was
            // used.
            service.firstLength= 0;
        }
    }
}
