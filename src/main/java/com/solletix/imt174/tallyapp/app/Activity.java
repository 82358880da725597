package com.solletix.imt174.tallyapp.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Static helpers that start screens or outside apps through Intents, passing their arguments as
 * Intent extras under fixed string keys. A target screen must read the same keys with matching
 * types to get the values. Each call starts the Intent at once from the given Context. If no
 * installed app handles an implicit Intent, startActivity throws ActivityNotFoundException.
 */
public class Activity {

    public static void launch(Context from, Class<?> to) {
        Intent launchIntent = new Intent(from, to);
        from.startActivity(launchIntent);
    }

    public static void launchWithCmpDet(Context from, Class<?> to, String mAmount) {
        Intent launchIntent = new Intent(from, to);
        // The key "amount" is also used by launchWithLocationEdit, so a target opened by either
        // helper reads it the same way.
        launchIntent.putExtra("amount", mAmount);
        from.startActivity(launchIntent);
    }

    public static void launchWithLocationEdit(Context from, Class<?> to, String mAmount, String mId) {
        Intent launchIntent = new Intent(from, to);
        launchIntent.putExtra("amount", mAmount);
        launchIntent.putExtra("id", mId);
        from.startActivity(launchIntent);
    }

    public static void launchWithBillDet(Context from, Class<?> to, String mName, String mAmount) {
        Intent launchIntent = new Intent(from, to);
        launchIntent.putExtra("party_name", mName);
        launchIntent.putExtra("amount_bill", mAmount);
        from.startActivity(launchIntent);
    }

    public static void launchWithInvDet(Context from, Class<?> to, String mName, String mVchid, String mAmount, String mDate, String mBillNum) {
        Intent launchIntent = new Intent(from, to);
        launchIntent.putExtra("party_name", mName);
        // "vchid" is also the key used by launchWithDwnld.
        launchIntent.putExtra("vchid", mVchid);
        launchIntent.putExtra("amount_bill_inv", mAmount);
        launchIntent.putExtra("bill_date", mDate);
        launchIntent.putExtra("bill_num", mBillNum);
        from.startActivity(launchIntent);
    }

    public static void launchWithGraph(Context from, Class<?> to, float recGph, float payGph, float saleGph, float purGph, float saleDocGph, float purDocGph) {
        Intent launchIntent = new Intent(from, to);
        // These values go in as float extras, so the receiver must read them with getFloatExtra;
        // reading them as strings gives null.
        launchIntent.putExtra("rec_gph", recGph);
        launchIntent.putExtra("pay_gph", payGph);
        launchIntent.putExtra("sale_gph", saleGph);
        launchIntent.putExtra("pur_gph", purGph);
        launchIntent.putExtra("sale_odr_gph", saleDocGph);
        launchIntent.putExtra("pur_odr_gph", purDocGph);
        from.startActivity(launchIntent);
    }

    public static void launchWithDwnld(Context from, Class<?> to, String mVchid, String mInvNo) {
        Intent launchIntent = new Intent(from, to);
        launchIntent.putExtra("vchid", mVchid);
        launchIntent.putExtra("invNo", mInvNo);
        from.startActivity(launchIntent);
    }

    public static void launchWithStock(Context from, Class<?> to, String mCmp, String mGrp, String mGud, String mStockName) {
        Intent launchIntent = new Intent(from, to);
        launchIntent.putExtra("company", mCmp);
        launchIntent.putExtra("group", mGrp);
        // The receiver must read this extra under the same spelling, "gudown".
        launchIntent.putExtra("gudown", mGud);
        launchIntent.putExtra("stockName", mStockName);
        from.startActivity(launchIntent);
    }

    public static void launchClearStack(Context from, Class<?> to) {
        Intent launchIntent = new Intent(from, to);
        // NEW_TASK combined with CLEAR_TASK finishes every activity in the task before the target
        // starts, so Back cannot return to earlier screens.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        from.startActivity(launchIntent);
    }

    public static void launchDialPad(Context from, String number) {
        // ACTION_DIAL only opens the dialler with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        from.startActivity(intent);
    }

    public static void launchEmail(Context from, String number) {
        // The number argument becomes the mailto recipient, and ACTION_SENDTO with a mailto Uri
        // limits the choice to apps that handle email.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + number));
        from.startActivity(emailIntent);
    }

    public static void launchWebsite(Context from, String website) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + website));
        from.startActivity(webIntent);
    }

    public static void launchSharePdf(Context from, Uri pdfUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The PDF is sent as EXTRA_STREAM with type application/pdf, so receiving apps can filter
        // on that type.
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
        from.startActivity(shareIntent);
    }
}
