// Stand-in for Play Billing: a client for an account without purchases, answering on the main looper from the store listing in billing-catalogue.json.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class BillingClient {
    /** For tests only, never set by app code: purchase flows succeed and their purchases are owned from then on. */
    public static boolean testPurchaseMode;
    /** What the test account owns while testPurchaseMode is on; tests may seed or clear it. */
    public static final List<Purchase> testPurchases = new CopyOnWriteArrayList<>();
    private static List<ProductDetails> catalogue;

    private final PurchasesUpdatedListener listener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectionState() {
        return connectionState;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTING;
        post(() -> {
            if (connectionState == ConnectionState.CLOSED) return;
            connectionState = ConnectionState.CONNECTED;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        BillingResult result = result();
        List<Purchase> owned = owned(params.productType);
        post(() -> responseListener.onQueryPurchasesResponse(result, owned));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = find(product.productId, product.productType);
            if (details != null) found.add(details);
        }
        BillingResult result = result();
        post(() -> responseListener.onProductDetailsResponse(result, found));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        ArrayList<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skusList) {
            ProductDetails details = find(sku, params.type);
            if (details != null) found.add(new SkuDetails(details));
        }
        BillingResult result = result();
        post(() -> responseListener.onSkuDetailsResponse(result, found));
    }

    /** The user cancels the store's purchase screen, unless testPurchaseMode is on. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!testPurchaseMode) {
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        } else {
            Purchase purchase = Purchase.bought(activity.getPackageName(), params.productId);
            testPurchases.add(purchase);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        }
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (int i = 0; i < testPurchases.size(); i++) {
            if (testPurchases.get(i).getPurchaseToken().equals(params.purchaseToken)) testPurchases.set(i, testPurchases.get(i).acknowledged());
        }
        post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    /** Purchases of one product type that the account owns. */
    List<Purchase> owned(String productType) {
        List<Purchase> owned = new ArrayList<>();
        if (testPurchaseMode) {
            for (Purchase purchase : testPurchases) {
                if (find(purchase.getProducts().get(0), productType) != null) owned.add(purchase);
            }
        }
        return owned;
    }

    BillingResult result() {
        return result(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static ProductDetails find(String productId, String productType) {
        for (ProductDetails details : catalogue()) {
            if (details.getProductId().equals(productId) && details.getProductType().equals(productType)) return details;
        }
        return null;
    }

    private static synchronized List<ProductDetails> catalogue() {
        if (catalogue == null) {
            try (InputStream in = BillingClient.class.getResourceAsStream("/billing-catalogue.json")) {
                JSONArray products = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("products");
                List<ProductDetails> list = new ArrayList<>();
                for (int i = 0; i < products.length(); i++) list.add(new ProductDetails(products.getJSONObject(i)));
                catalogue = list;
            } catch (Exception e) {
                throw new IllegalStateException("billing-catalogue.json cannot be read", e);
            }
        }
        return catalogue;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface SkuType {
        String INAPP = "inapp";
    }
}
