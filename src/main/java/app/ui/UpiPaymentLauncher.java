package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sara777.androidmatkaa.deposit_money;

public final class UpiPaymentLauncher {
    /**
     * If left null, the no-handler path throws NullPointerException; a value that is not a
     * deposit_money throws ClassCastException.
     */
    public AdapterCallback callback;
    public final Activity activity;

    public UpiPaymentLauncher(Activity activity) {
        this.activity = activity;
    }

    public final void startUpiPayment(deposit_money depositMoney, String paymentAmount, String appName) {
        // The millisecond clock gives each attempt its own reference, sent as TID followed by that
        // count in the tr parameter.
        String transactionId = "TID" + System.currentTimeMillis();
        String packageToUse;
        // Default payee for the fallback branch; the three named cases overwrite it with their own
        // key.
        String upiId = depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("direct_phonepe_id", null);
        String messageToUse = "checking out";
        // A switch on a String throws NullPointerException when appName is null.
        switch (appName) {
            case "phonepe":
                packageToUse = "com.phonepe.app";
                upiId = depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("direct_phonepe_id", null);
                messageToUse = depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("direct_phonepe_msg", "checking out");
                break;
            case "gpay":
                packageToUse = "com.google.android.apps.nbu.paisa.user";
                upiId = depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("direct_gpay_id", null);
                messageToUse = depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("direct_gpay_msg", "checking out");
                break;
            case "paytm":
                packageToUse = "net.one97.paytm";
                upiId = depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("direct_paytm_id", null);
                messageToUse = depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("direct_paytm_msg", "checking out");
                break;
            default:
                // ALL marks that no package is fixed and is tested twice below.
                packageToUse = "ALL";
                break;
        }
        // Uri.Builder percent-encodes each query value, so the note checking out is sent as
        // checking%20out.
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", "Merchant")
                .appendQueryParameter("tn", messageToUse)
                .appendQueryParameter("am", paymentAmount)
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("tr", transactionId)
                .build();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // The generic route leaves the package open, so the chooser lists every UPI app.
        if (!packageToUse.equals("ALL")) {
            intent.setPackage(packageToUse);
        }

        if (packageToUse.equals("ALL")) {
            Intent chooser = Intent.createChooser(intent, "Pay with");
            if (chooser.resolveActivity(activity.getPackageManager()) != null) {
                // 123 is the request code the activity receives in onActivityResult.
                activity.startActivityForResult(chooser, 123);
            } else {
                ((deposit_money) callback).onUpiAppNotFound();
            }
        } else {
            // resolveActivity returns null when no activity matches, such as when the named app is
            // not installed; the code then falls back to a chooser built on the same intent, which
            // still carries the package.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, 123);
            } else {
                Intent chooser = Intent.createChooser(intent, "Pay with");
                if (chooser.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivityForResult(chooser, 123);
                } else {
                    ((deposit_money) callback).onUpiAppNotFound();
                }
            }
        }
    }
}
