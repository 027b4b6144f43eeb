/*
 * Turns the offerings fetched from the RevenueCat SDK into a purchase of the package chosen by
 * purchaseType. The success page is loaded with the activity's query string when the purchase
 * completes. It is also loaded when the store reports the product as already owned and the
 * customer info can then be fetched. Every other path ends in MainActivity.showPurchaseError,
 * including missing offerings, an unknown type or any exception thrown during setup.
 */
package app.callbacks;

import android.util.Log;

import com.iona.mental.health.MainActivity;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import types.PurchaseType;

/** The class that retrieves the offerings and starts the purchases */
public final class PurchaseOfferingsCallback implements ReceiveOfferingsCallback {
	
	public final MainActivity activity;
	/**
	 * Raw code converted by PurchaseType.ordinal when offerings arrive. Ordinals other than the
	 * two handled cases make the purchase fail with the error dialog.
	 */
	public final int purchaseType;

	public PurchaseOfferingsCallback(
		final MainActivity activity,
		final int purchaseType
	) {
		super();
		this.activity = activity;
		this.purchaseType = purchaseType;
	}

	@Override
	public final void onError(final PurchasesError error) {
		// Called when the offerings themselves could not be fetched. The code and underlying
		// message are logged before the dialog is shown.
		Log.e(MainActivity.class.getName(), "Unexpected error in purchases API");
		Log.e(MainActivity.class.getName(), error.getUnderlyingErrorMessage());
		Log.e(MainActivity.class.getName(), "Code = "+error.getCode());
		MainActivity.showPurchaseError(activity);
	}

	@Override
	public final void onReceived(
		final Offerings offerings
	) {
		try {
			if (offerings.getCurrent() != null) {
				com.revenuecat.purchases.Package thePackage;
				// 0 selects the monthly package, 1 the annual one
				switch (PurchaseType.ordinal(purchaseType)) {
					case 1:
						// The current offering may lack the requested package, in which case null
						// is passed on to the purchase builder.
						thePackage = offerings.getCurrent().getAnnual();
						break;
					case 0:
						thePackage = offerings.getCurrent().getMonthly();
						break;
					default:
						// Thrown so that an unknown type reaches the outer catch and shows the
						// purchase error.
						throw new Exception("Unknown type");
				}
				// The purchase runs asynchronously and its result arrives in the anonymous
				// callback. The catch below therefore covers only failures during setup.
				Purchases.getSharedInstance()
					.purchase(
						new PurchaseParams.Builder(activity, thePackage).build(),
						new PurchaseCallback() {

							@Override
							public final void onCompleted(
								final StoreTransaction storeTransaction,
								final CustomerInfo customerInfo
							) {
								Log.i(MainActivity.class.getName(), "Purchase OK " + storeTransaction + ", purchaserInfo = "+customerInfo);
								activity.startTimeoutTimer();
								activity.webView.loadUrl("https://webapp.wellness.example/purchasesuccess" + activity.buildQueryString());

							}

							@Override
							public final void onError(
								final PurchasesError error,
								final boolean userCancelled
							) {
								// An already-owned product is treated like a completed purchase
								// rather than an error.
								if (error.getCode() == PurchasesErrorCode.ProductAlreadyPurchasedError) {
									Log.i(MainActivity.class.getName(), "Product already purchased : " + error);
									// Fetch the customer info again before showing the success page
									Purchases.getSharedInstance().getCustomerInfo(
										new ReceiveCustomerInfoCallback() {
		
											@Override
											public final void onError(
												final PurchasesError error
											) {
												Log.e(MainActivity.class.getName(), "Error getting purchaser info : "+error);
												Log.e(MainActivity.class.getName(), error.getUnderlyingErrorMessage());
												Log.e(MainActivity.class.getName(), "Code = "+error.getCode());
												MainActivity.showPurchaseError(activity);
											}
		
											@Override
											public final void onReceived(
												final CustomerInfo purchaserInfo
											) {
												// The fetched customer info is not inspected.
												// Reaching this callback is enough to show the
												// success page.
												activity.startTimeoutTimer();
												activity.webView.loadUrl("https://webapp.wellness.example/purchasesuccess" + activity.buildQueryString());
											}
										}
									);
								} else {
									// A user cancellation also lands here and shows the error
									// dialog, since userCancelled is only logged.
									Log.e(MainActivity.class.getName(), "Error processing purchase : " + error + ", usercancelled = " + userCancelled);
									Log.e(MainActivity.class.getName(), error.getUnderlyingErrorMessage());
									Log.e(MainActivity.class.getName(), "Code = "+error.getCode());
									MainActivity.showPurchaseError(activity);
								}
							}
						}
					);
			} else {
				Log.e(MainActivity.class.getName(), "No offerings?");
				MainActivity.showPurchaseError(activity);
			}
		} catch (Exception e) {
			Log.e(MainActivity.class.getName(),"Unexpected exception", e);
			MainActivity.showPurchaseError(activity);
		}
	}
}
