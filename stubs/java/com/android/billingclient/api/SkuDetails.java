// Stand-in for Play Billing: the deprecated SKU view of a catalogue product (a subscription's price and period are its base plan's).
package com.android.billingclient.api;

import java.util.List;

public class SkuDetails {
    private final String sku;
    private final String price;
    private final String subscriptionPeriod;

    SkuDetails(ProductDetails product) {
        sku = product.getProductId();
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        if (offers == null) {
            price = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
            subscriptionPeriod = "";
        } else {
            // Takes the first pricing phase of the last offer as the base plan, whereas Play
            // Billing reads price and period from the product's JSON.
            ProductDetails.PricingPhase basePlan = offers.get(offers.size() - 1).getPricingPhases().getPricingPhaseList().get(0);
            price = basePlan.getFormattedPrice();
            subscriptionPeriod = basePlan.getBillingPeriod();
        }
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return price;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + sku + " " + price + " " + subscriptionPeriod;
    }
}
