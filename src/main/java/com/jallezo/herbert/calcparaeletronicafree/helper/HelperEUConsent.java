package com.jallezo.herbert.calcparaeletronicafree.helper;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.jallezo.herbert.calcparaeletronicafree.R;

/**
 * This class implements the consent dialog for EU Region or undefined region.
 * If the location is detected outside EEA the dialog won't appear
 */

public class HelperEUConsent {
    //This TAG is needed for logging purposes
    private final String TAG = HelperEUConsent.class.getCanonicalName();
    //This context is required to resolve all data related to strings (getString()) and for the dialog
    private final Context context;

    /**
     * Keeps the context for resource strings and the consent SDK. displayConsentDialogue uses the
     * context it is given instead.
     */
    public HelperEUConsent(Context context) { this.context = context; }

    //Initialise the consent status with publisher id and response method, or just update
    public void initialise(final boolean isPrivPolAccepted){
        String[] publisherIds = {context.getString(R.string.ad_publisher_id)};
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        // The update is asynchronous, and the status is only acted on inside the callback.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                log("User's consent status successfully updated: " + consentStatus);
                ConsentInformation consentInformation = ConsentInformation.getInstance(context);
                // An unknown location is treated the same as being inside the EEA.
                if(consentInformation.isRequestLocationInEeaOrUnknown()) {
                    log("User is from EEA " + consentStatus);
                    // The dialog is shown only while the status is UNKNOWN and the privacy policy
                    // has been accepted. Otherwise the status stays UNKNOWN and a later initialise
                    // call can ask again.
                    if (consentStatus == ConsentStatus.UNKNOWN){
                        if(isPrivPolAccepted) displayConsentDialogue(context);
                    }
                    else if((consentStatus == ConsentStatus.NON_PERSONALIZED) || (consentStatus == ConsentStatus.PERSONALIZED)){
                        //Nothing to do!
                    }
                }
                else{
                    Log.d(TAG, "User is not from EEA " + consentStatus);
                    ConsentInformation consentInfo = ConsentInformation.getInstance(context);
                    // If the user isn't from the EEA, disable consent requirements so that the SDK
                    // will not autoselect whether or not to serve personalized ads.
                    consentInfo.setConsentStatus(ConsentStatus.PERSONALIZED);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failed update only logs the error, and the stored status is left unchanged.
                log("User's consent status failed to update: " + errorDescription);
            }
        });
    }

    //Returns whether consent is required or not
    public boolean isConsentRequired(){
        ConsentInformation consentInfo = ConsentInformation.getInstance(context);
        // This uses the location from the last consent info update. An unknown location counts as
        // consent required.
        if(!consentInfo.isRequestLocationInEeaOrUnknown()) {
            log("User is outside EEA");
            return false;
        }
        return true;
    }

    //Create and show the consent dialogue
    public void displayConsentDialogue(final Context context) {
        //Create a new Dialog with a custom Layout
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_eu_consent);
        // Closing the dialog with back or outside touch sets no status, so the previous one, such
        // as UNKNOWN, remains.
        dialog.setCancelable(true);

        //Set the LayoutParameter to the full device width
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the dialog's own window attributes and changes only width and height.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton apply = (AppCompatButton) dialog.findViewById(R.id.btn_change_dialog_eu_consent);
        //Set the click listener for the apply button
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Select the radio button that was selected
                RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_lyt_eu_consent);
                //Set the consent status according to the user choice
                switch(radioGroup.getCheckedRadioButtonId())
                {
                    // If no radio button is checked, the id is -1 and no case matches. The status
                    // is then left unchanged, but the dialog still closes.
                    case R.id.rbtn_no_lyt_eu_consent:
                        //User selected non-personalised ads
                        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        Log.v("EU_CONSENT_DIALOG", " non personalized chosen");
                        break;
                    case R.id.rbtn_yes_lyt_eu_consent:
                        //User selected personalised ads
                        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
                        Log.v("EU_CONSENT_DIALOG", "personalized chosen");
                        break;
                }
                dialog.dismiss();
            }
        });

        //Show the dialog and set the layout parameters
        dialog.show();
        // The full-width layout is applied only here, after show().
        dialog.getWindow().setAttributes(lp);
    }

    //Reset the consent dialog
    public void resetConsent() {
        // Clears the consent state stored by the SDK.
        ConsentInformation.getInstance(context).reset();
    }

    /**
     * The body is empty, so log() calls produce no output. The direct Log.d and Log.v calls still
     * log.
     */
    @SuppressWarnings("unused")
    private void log(String msg) {
    }
}
