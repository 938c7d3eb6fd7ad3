/*
 * Turns integer string ids into display text, drawing on two sources. getText takes the
 * translation set from AppCache's startup settings and hands it to getTextById with no default.
 * For each listed id, getTextById calls exactly one getter of StartupConfig.Translations and
 * passes the value through textOrFallback. textOrFallback rewrites a few literal escape sequences,
 * or returns the caller's fallback when the value is blank. getStringIfKnown answers a separate
 * set of ids, none shared with getTextById, by reading the Context's own string resources. Every
 * method is static and keeps no state, and each switch answers an id it does not list with an
 * empty string.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.content.Context;
import app.filtercache.AppCache;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

/**
 * The class has no fields and no instance members, so making it abstract only stops direct
 * instantiation. A subclass would add nothing, since everything is reached through the static
 * methods below. They read only their arguments, plus AppCache in getText.
 */
public abstract class ResourceStrings {

    /**
     * Shortcut for callers that have no fallback of their own. It passes null as the default, so a
     * listed id whose translation is null or blank returns an empty string. An unlisted id returns
     * the same empty string, so the return value alone cannot tell the caller which case happened.
     * The method reads AppCache on every call rather than keeping the translations itself.
     */
    public static String getText(int id){
        // AppCache must already hold startup settings. A null from getStartupSettings() throws a
        // NullPointerException on this line, before any id is checked. A null from getTexts()
        // throws later, inside whichever case of getTextById matches. Example: getText(2131886114)
        // returns an empty string, because getTextById has no case for that id; only
        // getStringIfKnown lists it.
        return getTextById(id, AppCache.getStartupSettings().getTexts(), null);
    }

    // Maps a string resource id to the matching server-provided translation.
    public static String getTextById(int id, StartupConfig.Translations textData, String defaultValue){
        // Each case calls one getter on textData and passes the result, together with
        // defaultValue, to textOrFallback; no case adds logic of its own. Only matched cases
        // dereference textData. A null textData therefore throws a NullPointerException for a
        // listed id but returns an empty string for an unlisted one. Ids are matched exactly, so
        // any id missing from this list, including the gaps between neighbouring case values,
        // reaches the default branch.
        switch (id) {
            // Worked trace: if getAccountDeletion() returns a nonblank string, that string is
            // returned after unescaping. If the getter returns null, the result is defaultValue,
            // or an empty string when defaultValue is also null.
            case 2131886107:
                return textOrFallback(textData.getAccountDeletion(), defaultValue);
            case 2131886108:
                return textOrFallback(textData.getAccountDeletionDescription(), defaultValue);
            case 2131886109:
                return textOrFallback(textData.getAccountDeletionFailed(), defaultValue);
            // Trace with unescaping: if getActionDownload() returns the characters G, e, t,
            // backslash, n, o, w, the result is Get, a real line feed, then now. If it returns a
            // single space, that counts as blank and defaultValue decides the result.
            case 2131886110:
                return textOrFallback(textData.getActionDownload(), defaultValue);
            case 2131886111:
                return textOrFallback(textData.getActionIgnore(), defaultValue);
            case 2131886112:
                return textOrFallback(textData.getActionRemindLater(), defaultValue);
            case 2131886113:
                return textOrFallback(textData.getActionUpdate(), defaultValue);
            // The case list skips 2131886114 between the previous case and this one.
            // getStringIfKnown reads that id from the Context, so here it lands in the default
            // branch and yields an empty string.
            case 2131886115:
                return textOrFallback(textData.getAdd(), defaultValue);
            case 2131886116:
                return textOrFallback(textData.getAddAddress(), defaultValue);
            case 2131886117:
                return textOrFallback(textData.getAddAllToCart(), defaultValue);
            case 2131886118:
                return textOrFallback(textData.getAddNewAddress(), defaultValue);
            case 2131886119:
                return textOrFallback(textData.getAddReview(), defaultValue);
            case 2131886120:
                return textOrFallback(textData.getAddToCart(), defaultValue);
            case 2131886121:
                return textOrFallback(textData.getAddingReviewFailed(), defaultValue);
            case 2131886122:
                return textOrFallback(textData.getAdditionalCostsCart(), defaultValue);
            case 2131886123:
                return textOrFallback(textData.getAdditionalCostsOrderPage(), defaultValue);
            case 2131886124:
                return textOrFallback(textData.getAdditionalCostsProductPage(), defaultValue);
            case 2131886125:
                return textOrFallback(textData.getAddress(), defaultValue);
            case 2131886126:
                return textOrFallback(textData.getAddressDeletion(), defaultValue);
            case 2131886127:
                return textOrFallback(textData.getAddressDeletionDescription(), defaultValue);
            case 2131886128:
                return textOrFallback(textData.getAddressRemove(), defaultValue);
            case 2131886129:
                return textOrFallback(textData.getAddresses(), defaultValue);
            case 2131886130:
                return textOrFallback(textData.getAddressesLoadFailed(), defaultValue);
            case 2131886131:
                return textOrFallback(textData.getAlertDialogCancel(), defaultValue);
            case 2131886132:
                return textOrFallback(textData.getAlertDialogClose(), defaultValue);
            case 2131886133:
                return textOrFallback(textData.getAlertDialogGoToWebsite(), defaultValue);
            case 2131886134:
                return textOrFallback(textData.getAlertDialogNo(), defaultValue);
            case 2131886135:
                return textOrFallback(textData.getAlertDialogOk(), defaultValue);
            case 2131886136:
                return textOrFallback(textData.getAlertDialogRetry(), defaultValue);
            case 2131886137:
                return textOrFallback(textData.getAlertDialogYes(), defaultValue);
            case 2131886138:
                return textOrFallback(textData.getAlsoSomethingForYou(), defaultValue);
            case 2131886139:
                return textOrFallback(textData.getAlsoViewed(), defaultValue);
            case 2131886141:
                return textOrFallback(textData.getAppAccessGuide(), defaultValue);
            // Of the ids skipped before this case, 2131886142 and 2131886143 are answered only by
            // getStringIfKnown. 2131886144 and 2131886145 match no case in either method, and
            // neither does 2131886140, which is skipped just before the previous case.
            case 2131886146:
                return textOrFallback(textData.getAuthFailed(), defaultValue);
            case 2131886147:
                return textOrFallback(textData.getBackorder(), defaultValue);
            case 2131886148:
                return textOrFallback(textData.getBillingAddress(), defaultValue);
            case 2131886149:
                return textOrFallback(textData.getBottomBarChat(), defaultValue);
            case 2131886150:
                return textOrFallback(textData.getBottomBarHome(), defaultValue);
            case 2131886151:
                return textOrFallback(textData.getBottomBarMenu(), defaultValue);
            case 2131886152:
                return textOrFallback(textData.getBottomBarProfile(), defaultValue);
            case 2131886153:
                return textOrFallback(textData.getBottomBarSearch(), defaultValue);
            case 2131886154:
                return textOrFallback(textData.getBottomBarShoppingCart(), defaultValue);
            case 2131886155:
                return textOrFallback(textData.getBottomBarWishlist(), defaultValue);
            case 2131886162:
                return textOrFallback(textData.getBrandsMenu(), defaultValue);
            case 2131886163:
                return textOrFallback(textData.getBusiness(), defaultValue);
            // 2131886156 to 2131886161 and 2131886164 to 2131886170 fall in the gaps around this
            // part of the list. They have no case in either switch, so getText returns an empty
            // string for them.
            case 2131886171:
                return textOrFallback(textData.getCancel(), defaultValue);
            case 2131886172:
                return textOrFallback(textData.getCartCheckoutDisabled(), defaultValue);
            case 2131886173:
                return textOrFallback(textData.getCartExpressCheckoutButton(), defaultValue);
            case 2131886174:
                return textOrFallback(textData.getCartExtraInformation(), defaultValue);
            case 2131886175:
                return textOrFallback(textData.getCartStockDropdown(), defaultValue);
            case 2131886176:
                return textOrFallback(textData.getCartStockValue(), defaultValue);
            case 2131886177:
                return textOrFallback(textData.getCartWeWillOrderOne(), defaultValue);
            case 2131886178:
                return textOrFallback(textData.getCategory(), defaultValue);
            case 2131886179:
                return textOrFallback(textData.getCategoryNotFound(), defaultValue);
            case 2131886180:
                return textOrFallback(textData.getChamberOfCommerce(), defaultValue);
            case 2131886181:
                return textOrFallback(textData.getChangePassword(), defaultValue);
            case 2131886182:
                return textOrFallback(textData.getChangePasswordFailed(), defaultValue);
            // The previous case and this one are not adjacent ids. 2131886183 in between belongs
            // to getStringIfKnown, while 2131886184 to 2131886186 match nothing in either method.
            case 2131886187:
                return textOrFallback(textData.getCheckout(), defaultValue);
            case 2131886188:
                return textOrFallback(textData.getChoose(), defaultValue);
            case 2131886189:
                return textOrFallback(textData.getChooseCountry(), defaultValue);
            case 2131886190:
                return textOrFallback(textData.getChooseGift(), defaultValue);
            case 2131886191:
                return textOrFallback(textData.getCity(), defaultValue);
            case 2131886193:
                return textOrFallback(textData.getClickBackToExit(), defaultValue);
            case 2131886196:
                return textOrFallback(textData.getCodButton(), defaultValue);
            // 2131886197 to 2131886215, skipped before this case, have no case here or in
            // getStringIfKnown. The same holds for 2131886192, 2131886194 and 2131886195 above.
            case 2131886216:
                return textOrFallback(textData.getCompanyName(), defaultValue);
            case 2131886217:
                return textOrFallback(textData.getCompanyNameBusiness(), defaultValue);
            case 2131886218:
                return textOrFallback(textData.getCondition(), defaultValue);
            case 2131886219:
                return textOrFallback(textData.getConfirmPassword(), defaultValue);
            case 2131886220:
                return textOrFallback(textData.getConfirmationTitle(), defaultValue);
            case 2131886221:
                return textOrFallback(textData.getContinueShopping(), defaultValue);
            // The counter texts come as separate ids, one per getter, with getters named in
            // singular and plural pairs for day, hour, minute and second, plus a general one. This
            // method chooses no plural form and substitutes nothing, so the caller must pick the
            // id that fits a count.
            case 2131886223:
                return textOrFallback(textData.getCounterText(), defaultValue);
            case 2131886224:
                return textOrFallback(textData.getCounterTextDay(), defaultValue);
            case 2131886225:
                return textOrFallback(textData.getCounterTextDays(), defaultValue);
            case 2131886226:
                return textOrFallback(textData.getCounterTextHour(), defaultValue);
            case 2131886227:
                return textOrFallback(textData.getCounterTextHours(), defaultValue);
            case 2131886228:
                return textOrFallback(textData.getCounterTextMinute(), defaultValue);
            case 2131886229:
                return textOrFallback(textData.getCounterTextMinutes(), defaultValue);
            case 2131886230:
                return textOrFallback(textData.getCounterTextSecond(), defaultValue);
            case 2131886231:
                return textOrFallback(textData.getCounterTextSeconds(), defaultValue);
            case 2131886232:
                return textOrFallback(textData.getCountry(), defaultValue);
            case 2131886233:
                return textOrFallback(textData.getCreatingOrderFailed(), defaultValue);
            case 2131886234:
                return textOrFallback(textData.getCreatingShareLink(), defaultValue);
            case 2131886235:
                return textOrFallback(textData.getCreatingShortLink(), defaultValue);
            case 2131886236:
                return textOrFallback(textData.getCustomerReviews(), defaultValue);
            case 2131886237:
                return textOrFallback(textData.getCustomerType(), defaultValue);
            case 2131886238:
                return textOrFallback(textData.getDate(), defaultValue);
            case 2131886239:
                return textOrFallback(textData.getDefaultAddress(), defaultValue);
            case 2131886240:
                return textOrFallback(textData.getDefaultAddressCheckbox(), defaultValue);
            case 2131886241:
                return textOrFallback(textData.getDefaultBillingAddressCheckbox(), defaultValue);
            case 2131886242:
                return textOrFallback(textData.getDefaultBillingAddressMissing(), defaultValue);
            case 2131886243:
                return textOrFallback(textData.getDefaultDeliveryAddressCheckbox(), defaultValue);
            case 2131886244:
                return textOrFallback(textData.getDefaultDeliveryAddressMissing(), defaultValue);
            case 2131886245:
                return textOrFallback(textData.getDefaultDeliveryBillingAddressesMissing(), defaultValue);
            // 2131886247, skipped between the previous case and this one, is read from the Context
            // by getStringIfKnown. The other ids from 2131886246 to 2131886253 have no case
            // anywhere in this file.
            case 2131886254:
                return textOrFallback(textData.getDeletingAddressFailed(), defaultValue);
            case 2131886255:
                return textOrFallback(textData.getDeliveryAddress(), defaultValue);
            case 2131886256:
                return textOrFallback(textData.getDeliveryBillingAddress(), defaultValue);
            case 2131886257:
                return textOrFallback(textData.getDeliveryBillingAddressesMissing(), defaultValue);
            case 2131886258:
                return textOrFallback(textData.getDeliveryHandling(), defaultValue);
            case 2131886259:
                return textOrFallback(textData.getDeliveryMethod(), defaultValue);
            case 2131886260:
                return textOrFallback(textData.getDescription(), defaultValue);
            case 2131886261:
                return textOrFallback(textData.getDiscount(), defaultValue);
            case 2131886262:
                return textOrFallback(textData.getDiscountCode(), defaultValue);
            case 2131886263:
                return textOrFallback(textData.getDone(), defaultValue);
            case 2131886265:
                return textOrFallback(textData.getEdit(), defaultValue);
            case 2131886266:
                return textOrFallback(textData.getEditAddress(), defaultValue);
            case 2131886267:
                return textOrFallback(textData.getEditYourProfile(), defaultValue);
            case 2131886268:
                return textOrFallback(textData.getEmailAddress(), defaultValue);
            case 2131886269:
                return textOrFallback(textData.getEmptyOrders(), defaultValue);
            case 2131886270:
                return textOrFallback(textData.getEmptyPreviousPurchases(), defaultValue);
            case 2131886271:
                return textOrFallback(textData.getEmptyShoppingCart(), defaultValue);
            case 2131886272:
                return textOrFallback(textData.getEmptyWishlist(), defaultValue);
            case 2131886273:
                return textOrFallback(textData.getEnterPassword(), defaultValue);
            // 2131886274, between getEnterPassword and getEnterYourEmail, is another id that only
            // getStringIfKnown answers.
            case 2131886275:
                return textOrFallback(textData.getEnterYourEmail(), defaultValue);
            case 2131886276:
                return textOrFallback(textData.getEnterYourPassword(), defaultValue);
            case 2131886278:
                return textOrFallback(textData.getErrorBillingAddressNotSelected(), defaultValue);
            case 2131886279:
                return textOrFallback(textData.getErrorCreatingShareLink(), defaultValue);
            case 2131886280:
                return textOrFallback(textData.getErrorCreatingShortLink(), defaultValue);
            case 2131886281:
                return textOrFallback(textData.getErrorDeliveryAddressNotSelected(), defaultValue);
            case 2131886282:
                return textOrFallback(textData.getErrorDeliveryMethodNotSelected(), defaultValue);
            case 2131886283:
                return textOrFallback(textData.getErrorEmailInvalid(), defaultValue);
            case 2131886284:
                return textOrFallback(textData.getErrorFdlDomainMissing(), defaultValue);
            case 2131886285:
                return textOrFallback(textData.getErrorFieldRequired(), defaultValue);
            case 2131886286:
                return textOrFallback(textData.getErrorGooglePlayServicesMissing(), defaultValue);
            case 2131886288:
                return textOrFallback(textData.getErrorLoadingDataText(), defaultValue);
            case 2131886289:
                return textOrFallback(textData.getErrorLoadingDataTitle(), defaultValue);
            case 2131886290:
                return textOrFallback(textData.getErrorLoadingPaymentMethods(), defaultValue);
            case 2131886291:
                return textOrFallback(textData.getErrorLoadingPaymentStatus(), defaultValue);
            case 2131886292:
                return textOrFallback(textData.getErrorLoadingShipmentStatus(), defaultValue);
            case 2131886293:
                return textOrFallback(textData.getErrorPasswordInvalid(), defaultValue);
            case 2131886294:
                return textOrFallback(textData.getErrorPasswordMatch(), defaultValue);
            case 2131886295:
                return textOrFallback(textData.getErrorPaymentMethodNotSelected(), defaultValue);
            case 2131886296:
                return textOrFallback(textData.getErrorUrlNotFound(), defaultValue);
            case 2131886297:
                return textOrFallback(textData.getExVat(), defaultValue);
            case 2131886298:
                return textOrFallback(textData.getExampleGmailCom(), defaultValue);
            case 2131886306:
                return textOrFallback(textData.getFavoritesTitle(), defaultValue);
            // Seven consecutive ids map to seven numbered getters. Each getter's number is fixed
            // by its own case, not computed from the id. Supporting another one therefore needs
            // both a new getter on Translations and a new case here.
            case 2131886309:
                return textOrFallback(textData.getFeaturedProductsBelowHome1(), defaultValue);
            case 2131886310:
                return textOrFallback(textData.getFeaturedProductsBelowHome2(), defaultValue);
            case 2131886311:
                return textOrFallback(textData.getFeaturedProductsBelowHome3(), defaultValue);
            case 2131886312:
                return textOrFallback(textData.getFeaturedProductsBelowHome4(), defaultValue);
            case 2131886313:
                return textOrFallback(textData.getFeaturedProductsBelowHome5(), defaultValue);
            case 2131886314:
                return textOrFallback(textData.getFeaturedProductsBelowHome6(), defaultValue);
            case 2131886315:
                return textOrFallback(textData.getFeaturedProductsBelowHome7(), defaultValue);
            case 2131886317:
                return textOrFallback(textData.getFilterConfirm(), defaultValue);
            case 2131886318:
                return textOrFallback(textData.getFiltering(), defaultValue);
            case 2131886319:
                return textOrFallback(textData.getFiltersReset(), defaultValue);
            case 2131886320:
                return textOrFallback(textData.getFiltersTitle(), defaultValue);
            case 2131886321:
                return textOrFallback(textData.getFindProduct(), defaultValue);
            // 2131886323, in the gap before this case, is handled by getStringIfKnown; 2131886322
            // has no case in either method.
            case 2131886324:
                return textOrFallback(textData.getFirstName(), defaultValue);
            case 2131886325:
                return textOrFallback(textData.getForTheAttentionOf(), defaultValue);
            case 2131886326:
                return textOrFallback(textData.getForgotPassword(), defaultValue);
            // textOrFallback rewrites only its three escape sequences. Anything else in a
            // translation, such as percent signs or braces, passes through unchanged, so a caller
            // that formats these texts later sees them exactly as stored.
            case 2131886327:
                return textOrFallback(textData.getFormattingGuestOrderAddressBilling(), defaultValue);
            case 2131886328:
                return textOrFallback(textData.getFormattingGuestOrderAddressDelivery(), defaultValue);
            case 2131886329:
                return textOrFallback(textData.getFormattingOrderAddressBilling(), defaultValue);
            case 2131886330:
                return textOrFallback(textData.getFormattingOrderAddressDelivery(), defaultValue);
            case 2131886331:
                return textOrFallback(textData.getFormattingOrderHistoryAddressBilling(), defaultValue);
            case 2131886332:
                return textOrFallback(textData.getFormattingOrderHistoryAddressDelivery(), defaultValue);
            case 2131886333:
                return textOrFallback(textData.getFormattingPickerAddress(), defaultValue);
            case 2131886334:
                return textOrFallback(textData.getFormattingPickerAddressBilling(), defaultValue);
            case 2131886335:
                return textOrFallback(textData.getFormattingPickerAddressDefault(), defaultValue);
            case 2131886336:
                return  textOrFallback(textData.getFormattingPickerAddressDelivery(), defaultValue);
            case 2131886337:
                return textOrFallback(textData.getFormattingProfileAddress(), defaultValue);
            case 2131886338:
                return textOrFallback(textData.getFormattingProfileAddressBilling(), defaultValue);
            case 2131886339:
                return textOrFallback(textData.getFormattingProfileAddressDefault(), defaultValue);
            case 2131886340:
                return textOrFallback(textData.getFormattingProfileAddressDelivery(), defaultValue);
            case 2131886341:
                return textOrFallback(textData.getFormattingProfileCustomer(), defaultValue);
            case 2131886342:
                return textOrFallback(textData.getFreeShipping(), defaultValue);
            case 2131886343:
                return textOrFallback(textData.getFreeShippingFrom(), defaultValue);
            case 2131886345:
                return textOrFallback(textData.getGender(), defaultValue);
            case 2131886346:
                return textOrFallback(textData.getGenderFemale(), defaultValue);
            case 2131886347:
                return textOrFallback(textData.getGenderMale(), defaultValue);
            case 2131886348:
                return textOrFallback(textData.getGift(), defaultValue);
            case 2131886349:
                return textOrFallback(textData.getGiftsTitle(), defaultValue);
            case 2131886350:
                return textOrFallback(textData.getGoToOrderHistory(), defaultValue);
            case 2131886356:
                return textOrFallback(textData.getHomeTopbarSubtitle(), defaultValue);
            case 2131886357:
                return textOrFallback(textData.getHomeTopbarTitle(), defaultValue);
            case 2131886358:
                return textOrFallback(textData.getHouseNumber(), defaultValue);
            case 2131886359:
                return textOrFallback(textData.getHouseNumberExt(), defaultValue);
            case 2131886366:
                return textOrFallback(textData.getInStock(), defaultValue);
            case 2131886367:
                return textOrFallback(textData.getIncl(), defaultValue);
            case 2131886369:
                return textOrFallback(textData.getInformation(), defaultValue);
            case 2131886370:
                return textOrFallback(textData.getItem(), defaultValue);
            case 2131886371:
                return textOrFallback(textData.getItemFound(), defaultValue);
            case 2131886373:
                return textOrFallback(textData.getItems(), defaultValue);
            case 2131886374:
                return textOrFallback(textData.getItemsFound(), defaultValue);
            case 2131886375:
                return textOrFallback(textData.getLastName(), defaultValue);
            // 2131886376 through 2131886419 lie between the previous case and this one and match
            // nothing in either switch, so getText returns an empty string for all of them.
            case 2131886420:
                return textOrFallback(textData.getLoadFilters(), defaultValue);
            case 2131886421:
                return textOrFallback(textData.getLogIn(), defaultValue);
            case 2131886422:
                return textOrFallback(textData.getLoginRequired(), defaultValue);
            case 2131886423:
                return textOrFallback(textData.getLoyaltyDescription(), defaultValue);
            case 2131886424:
                return textOrFallback(textData.getLoyaltyDiscountBenefits(), defaultValue);
            case 2131886425:
                return textOrFallback(textData.getLoyaltyDiscountCheckbox(), defaultValue);
            case 2131886426:
                return textOrFallback(textData.getLoyaltyGainPoints(), defaultValue);
            case 2131886427:
                return textOrFallback(textData.getLoyaltyPoints(), defaultValue);
            // A wide gap: 2131886428 to 2131886526 match no case here or in getStringIfKnown.
            case 2131886527:
                return textOrFallback(textData.getMaxOrderAmount(), defaultValue);
            case 2131886528:
                return textOrFallback(textData.getMessages(), defaultValue);
            case 2131886529:
                return textOrFallback(textData.getMessagesPageButton(), defaultValue);
            case 2131886530:
                return textOrFallback(textData.getMiddleNameOptional(), defaultValue);
            case 2131886531:
                return textOrFallback(textData.getMinOrderAmount(), defaultValue);
            case 2131886532:
                return textOrFallback(textData.getMinimumOrderAmount(), defaultValue);
            case 2131886533:
                return textOrFallback(textData.getMobilePhoneNumber(), defaultValue);
            case 2131886534:
                return textOrFallback(textData.getMobilePhoneNumberRequired(), defaultValue);
            case 2131886535:
                return textOrFallback(textData.getMore(), defaultValue);
            case 2131886536:
                return textOrFallback(textData.getMoreFrom(), defaultValue);
            // Likewise, 2131886537 to 2131886598 reach only the default branches of both methods.
            case 2131886599:
                return textOrFallback(textData.getMyProfile(), defaultValue);
            case 2131886600:
                return textOrFallback(textData.getName(), defaultValue);
            case 2131886602:
                return textOrFallback(textData.getNewCustomer(), defaultValue);
            case 2131886603:
                return textOrFallback(textData.getNewCustomerQ(), defaultValue);
            case 2131886604:
                return textOrFallback(textData.getNewPassword(), defaultValue);
            case 2131886605:
                return textOrFallback(textData.getNewsletters(), defaultValue);
            case 2131886606:
                return textOrFallback(textData.getNewslettersDescription(), defaultValue);
            case 2131886607:
                return textOrFallback(textData.getNoBrowsersFound(), defaultValue);
            case 2131886608:
                return textOrFallback(textData.getNoGiftSelected(), defaultValue);
            case 2131886609:
                return textOrFallback(textData.getNoProductsFound(), defaultValue);
            case 2131886610:
                return textOrFallback(textData.getNoReviews(), defaultValue);
            case 2131886611:
                return textOrFallback(textData.getNoThanks(), defaultValue);
            case 2131886612:
                return textOrFallback(textData.getNotInStock(), defaultValue);
            case 2131886613:
                return textOrFallback(textData.getNotInStockButton(), defaultValue);
            case 2131886615:
                return textOrFallback(textData.getNotifyMe(), defaultValue);
            case 2131886616:
                return textOrFallback(textData.getOnly1ItemInStock(), defaultValue);
            // This case follows the same path as every other one. The method takes no quantity
            // argument, so any number shown with or inside this text has to come from the caller.
            case 2131886617:
                return textOrFallback(textData.getOnlyItemsInStockFormatted(), defaultValue);
            case 2131886618:
                return textOrFallback(textData.getOnlyRegisteredUsers(), defaultValue);
            case 2131886619:
                return textOrFallback(textData.getOpenWith(), defaultValue);
            case 2131886620:
                return textOrFallback(textData.getOrderAsAGuest(), defaultValue);
            case 2131886621:
                return textOrFallback(textData.getOrderCommentHeader(), defaultValue);
            case 2131886622:
                return textOrFallback(textData.getOrderCommentText(), defaultValue);
            case 2131886623:
                return textOrFallback(textData.getOrderDetails(), defaultValue);
            case 2131886624:
                return textOrFallback(textData.getOrderNumber(), defaultValue);
            case 2131886625:
                return textOrFallback(textData.getOrderPaymentStatusAwaiting(), defaultValue);
            case 2131886626:
                return textOrFallback(textData.getOrderPaymentStatusPaid(), defaultValue);
            case 2131886627:
                return textOrFallback(textData.getOrderQty(), defaultValue);
            case 2131886628:
                return textOrFallback(textData.getOrderShippingStatusAwaiting(), defaultValue);
            case 2131886629:
                return textOrFallback(textData.getOrderShippingStatusCancelled(), defaultValue);
            case 2131886630:
                return textOrFallback(textData.getOrderShippingStatusShipped(), defaultValue);
            case 2131886631:
                return textOrFallback(textData.getOrderTitle(), defaultValue);
            case 2131886632:
                return textOrFallback(textData.getOrderPageExtraInformation(), defaultValue);
            case 2131886633:
                return textOrFallback(textData.getOrders(), defaultValue);
            case 2131886634:
                return textOrFallback(textData.getOrdersLoadFailed(), defaultValue);
            case 2131886635:
                return textOrFallback(textData.getOverview(), defaultValue);
            case 2131886636:
                return textOrFallback(textData.getOverviewProductNotInStock(), defaultValue);
            case 2131886637:
                return textOrFallback(textData.getPassword(), defaultValue);
            case 2131886638:
                return textOrFallback(textData.getPasswordInvalid(), defaultValue);
            case 2131886644:
                return textOrFallback(textData.getPay(), defaultValue);
            case 2131886645:
                return textOrFallback(textData.getPayNow(), defaultValue);
            case 2131886646:
                return textOrFallback(textData.getPaymentFailed(), defaultValue);
            case 2131886647:
                return textOrFallback(textData.getPaymentMethod(), defaultValue);
            case 2131886648:
                return textOrFallback(textData.getPaymentStatus(), defaultValue);
            case 2131886649:
                return textOrFallback(textData.getPaymentTitle(), defaultValue);
            case 2131886650:
                return textOrFallback(textData.getPersonal(), defaultValue);
            case 2131886651:
                return textOrFallback(textData.getPhoneNumber(), defaultValue);
            case 2131886652:
                return textOrFallback(textData.getPhoneNumberRequired(), defaultValue);
            case 2131886653:
                return textOrFallback(textData.getPhoneNumberTextInField(), defaultValue);
            case 2131886654:
                return textOrFallback(textData.getPleaseRateItem(), defaultValue);
            case 2131886655:
                return textOrFallback(textData.getPleaseSelect(), defaultValue);
            case 2131886656:
                return textOrFallback(textData.getPleaseWait(), defaultValue);
            case 2131886657:
                return textOrFallback(textData.getPostcode(), defaultValue);
            case 2131886658:
                return textOrFallback(textData.getPreviousPurchasesTitle(), defaultValue);
            case 2131886659:
                return textOrFallback(textData.getPrice(), defaultValue);
            case 2131886660:
                return textOrFallback(textData.getPriceFrom(), defaultValue);
            case 2131886661:
                return textOrFallback(textData.getPriceInclVat(), defaultValue);
            case 2131886662:
                return textOrFallback(textData.getProceedToPayment(), defaultValue);
            case 2131886663:
                return textOrFallback(textData.getProcessingYourOrder(), defaultValue);
            case 2131886664:
                return textOrFallback(textData.getProductExpressCheckoutButton(), defaultValue);
            case 2131886665:
                return textOrFallback(textData.getProductNotAvailable(), defaultValue);
            case 2131886666:
                return textOrFallback(textData.getProductStockDropdown(), defaultValue);
            case 2131886667:
                return textOrFallback(textData.getProductStockValue(), defaultValue);
            case 2131886668:
                return textOrFallback(textData.getProductDescriptionTitle(), defaultValue);
            case 2131886670:
                return textOrFallback(textData.getPromptMoveCameraCloser(), defaultValue);
            case 2131886671:
                return textOrFallback(textData.getPromptPointAtABarcode(), defaultValue);
            case 2131886672:
                return textOrFallback(textData.getPromptSearching(), defaultValue);
            case 2131886673:
                return textOrFallback(textData.getProvince(), defaultValue);
            case 2131886674:
                return textOrFallback(textData.getProvinceMissing(), defaultValue);
            case 2131886675:
                return textOrFallback(textData.getQuantity(), defaultValue);
            case 2131886678:
                return textOrFallback(textData.getRateApp(), defaultValue);
            case 2131886679:
                return textOrFallback(textData.getRateAppSubtitle(), defaultValue);
            case 2131886680:
                return textOrFallback(textData.getRateUs(), defaultValue);
            case 2131886681:
                return textOrFallback(textData.getRating(), defaultValue);
            case 2131886682:
                return textOrFallback(textData.getReadLess(), defaultValue);
            case 2131886683:
                return textOrFallback(textData.getReadMore(), defaultValue);
            case 2131886684:
                return textOrFallback(textData.getReceiveWhenInStock(), defaultValue);
            case 2131886685:
                return textOrFallback(textData.getRecentlyViewed(), defaultValue);
            case 2131886686:
                return textOrFallback(textData.getRefreshFilters(), defaultValue);
            case 2131886687:
                return textOrFallback(textData.getRegister(), defaultValue);
            case 2131886688:
                return textOrFallback(textData.getRegistrationFailed(), defaultValue);
            case 2131886689:
                return textOrFallback(textData.getRelatedProducts(), defaultValue);
            case 2131886690:
                return textOrFallback(textData.getReleaseNotificationBlockText(), defaultValue);
            case 2131886691:
                return textOrFallback(textData.getReleaseNotificationBlockTitle(), defaultValue);
            case 2131886692:
                return textOrFallback(textData.getReleaseNotificationWarningText(), defaultValue);
            case 2131886693:
                return textOrFallback(textData.getReleaseNotificationWarningTitle(), defaultValue);
            case 2131886694:
                return textOrFallback(textData.getRemovingDiscountcodeFailed(), defaultValue);
            case 2131886695:
                return textOrFallback(textData.getRequestPassword(), defaultValue);
            case 2131886696:
                return textOrFallback(textData.getResetPassword(), defaultValue);
            case 2131886697:
                return textOrFallback(textData.getReviews(), defaultValue);
            case 2131886698:
                return textOrFallback(textData.getReviewsLoadFailed(), defaultValue);
            case 2131886699:
                return textOrFallback(textData.getSavingAddressFailed(), defaultValue);
            case 2131886700:
                return textOrFallback(textData.getSearch(), defaultValue);
            case 2131886701:
                return textOrFallback(textData.getSearchHint(), defaultValue);
            case 2131886703:
                return textOrFallback(textData.getSearchQ(), defaultValue);
            case 2131886704:
                return textOrFallback(textData.getSearchResultsFor(), defaultValue);
            // 2131886702, 2131886705, 2131886707 and 2131886708 are skipped around this case and
            // have no case in either method.
            case 2131886706:
                return textOrFallback(textData.getSearchedFor(), defaultValue);
            case 2131886709:
                return textOrFallback(textData.getSeeAlso(), defaultValue);
            case 2131886710:
                return textOrFallback(textData.getSelectAddress(), defaultValue);
            case 2131886711:
                return textOrFallback(textData.getSelectBillingAddress(), defaultValue);
            case 2131886712:
                return textOrFallback(textData.getSelectCountry(), defaultValue);
            case 2131886713:
                return textOrFallback(textData.getSelectDeliveryAddress(), defaultValue);
            // 2131886714, between getSelectDeliveryAddress and getSelectLanguage, is one of the
            // ids getStringIfKnown reads from resources.
            case 2131886715:
                return textOrFallback(textData.getSelectLanguage(), defaultValue);
            case 2131886716:
                return textOrFallback(textData.getSelectProvince(), defaultValue);
            case 2131886718:
                return textOrFallback(textData.getSelectingDeliveryMethodFailed(), defaultValue);
            case 2131886719:
                return textOrFallback(textData.getSelectingPaymentMethodFailed(), defaultValue);
            case 2131886720:
                return textOrFallback(textData.getSendResetDescription(), defaultValue);
            case 2131886721:
                return textOrFallback(textData.getSendResetFailed(), defaultValue);
            case 2131886722:
                return textOrFallback(textData.getSendReview(), defaultValue);
            case 2131886723:
                return textOrFallback(textData.getSettings(), defaultValue);
            case 2131886724:
                return textOrFallback(textData.getShareWishlist(), defaultValue);
            case 2131886725:
                return textOrFallback(textData.getShareWith(), defaultValue);
            // The Be and Nl shipping texts are two separate cases. Nothing here chooses between
            // them by country or locale, so callers pass the id they want.
            case 2131886726:
                return textOrFallback(textData.getShippingCostInfoBe(), defaultValue);
            case 2131886727:
                return textOrFallback(textData.getShippingCostInfoNl(), defaultValue);
            case 2131886728:
                return textOrFallback(textData.getShippingStatus(), defaultValue);
            // 2131886729 and 2131886730, skipped before this case, are answered by
            // getStringIfKnown instead.
            case 2131886731:
                return textOrFallback(textData.getShoppingCartTitle(), defaultValue);
            case 2131886732:
                return textOrFallback(textData.getShowAll(), defaultValue);
            case 2131886735:
                return textOrFallback(textData.getSignOut(), defaultValue);
            case 2131886736:
                return textOrFallback(textData.getSnackbarClose(), defaultValue);
            case 2131886737:
                return textOrFallback(textData.getSnackbarFailedAddingToCart(), defaultValue);
            case 2131886738:
                return textOrFallback(textData.getSnackbarFailedDelete(), defaultValue);
            case 2131886739:
                return textOrFallback(textData.getSnackbarItemAddedToCart(), defaultValue);
            case 2131886740:
                return textOrFallback(textData.getSnackbarItemDeleted(), defaultValue);
            case 2131886741:
                return textOrFallback(textData.getSnackbarItemsAddedToCart(), defaultValue);
            case 2131886742:
                return textOrFallback(textData.getSnackbarNoConnection(), defaultValue);
            case 2131886743:
                return textOrFallback(textData.getSnackbarOpen(), defaultValue);
            case 2131886744:
                return textOrFallback(textData.getSnackbarRequestCannotBeProcessed(), defaultValue);
            case 2131886745:
                return textOrFallback(textData.getSnackbarRetry(), defaultValue);
            case 2131886746:
                return textOrFallback(textData.getSnackbarThankYouReview(), defaultValue);
            case 2131886747:
                return textOrFallback(textData.getSnackbarUndo(), defaultValue);
            case 2131886748:
                return textOrFallback(textData.getSortByReset(), defaultValue);
            case 2131886749:
                return textOrFallback(textData.getSortByTitle(), defaultValue);
            case 2131886750:
                return textOrFallback(textData.getSorting(), defaultValue);
            case 2131886751:
                return textOrFallback(textData.getSpecifications(), defaultValue);
            case 2131886752:
                return textOrFallback(textData.getSpecifyDeliveryAddressForDiscount(), defaultValue);
            case 2131886753:
                return textOrFallback(textData.getSpendAnotherForGift(), defaultValue);
            case 2131886754:
                return textOrFallback(textData.getSpendMore(), defaultValue);
            case 2131886755:
                return textOrFallback(textData.getStartChat(), defaultValue);
            case 2131886760:
                return textOrFallback(textData.getStreet(), defaultValue);
            case 2131886761:
                return textOrFallback(textData.getSubmit(), defaultValue);
            case 2131886762:
                return textOrFallback(textData.getSubtotalExclVat(), defaultValue);
            case 2131886763:
                return textOrFallback(textData.getSubtotalExclVatCheckout(), defaultValue);
            case 2131886767:
                return textOrFallback(textData.getTermsConditionsAccentText(), defaultValue);
            case 2131886768:
                return textOrFallback(textData.getTermsConditionsFull(), defaultValue);
            // 2131886769 is absent from this switch and present in getStringIfKnown's list.
            case 2131886770:
                return textOrFallback(textData.getTheSameAsDeliveryAddress(), defaultValue);
            case 2131886771:
                return textOrFallback(textData.getToCharge(), defaultValue);
            case 2131886772:
                return textOrFallback(textData.getToolbarCloseButton(), defaultValue);
            case 2131886773:
                return textOrFallback(textData.getToolbarNextButton(), defaultValue);
            case 2131886774:
                return textOrFallback(textData.getToolbarSaveButton(), defaultValue);
            // 2131886775 and 2131886776 are skipped here and have no case in either method.
            case 2131886777:
                return textOrFallback(textData.getTotal(), defaultValue);
            case 2131886778:
                return textOrFallback(textData.getTotalExclVat(), defaultValue);
            case 2131886779:
                return textOrFallback(textData.getTotalInclVat(), defaultValue);
            case 2131886780:
                return textOrFallback(textData.getTotalInclVatCheckout(), defaultValue);
            case 2131886781:
                return textOrFallback(textData.getUnknownLink(), defaultValue);
            case 2131886782:
                return textOrFallback(textData.getUnknownLinkCancel(), defaultValue);
            case 2131886783:
                return textOrFallback(textData.getUnknownLinkContinue(), defaultValue);
            case 2131886784:
                return textOrFallback(textData.getUpdatingAddressFailed(), defaultValue);
            case 2131886785:
                return textOrFallback(textData.getUpdatingOrderFailed(), defaultValue);
            case 2131886786:
                return textOrFallback(textData.getUpdatingPersonalDetails(), defaultValue);
            case 2131886787:
                return textOrFallback(textData.getUpdatingPersonalDetailsFailed(), defaultValue);
            case 2131886788:
                return textOrFallback(textData.getUserprofileLoadFailed(), defaultValue);
            case 2131886789:
                return textOrFallback(textData.getUserprofileLoading(), defaultValue);
            case 2131886790:
                return textOrFallback(textData.getValidate(), defaultValue);
            case 2131886791:
                return textOrFallback(textData.getValidatingDiscountcodeFailed(), defaultValue);
            case 2131886792:
                return textOrFallback(textData.getVariantInStock(), defaultValue);
            case 2131886793:
                return textOrFallback(textData.getVariantNotInStock(), defaultValue);
            case 2131886794:
                return textOrFallback(textData.getVat(), defaultValue);
            case 2131886795:
                return textOrFallback(textData.getVatCart(), defaultValue);
            // The three VAT switch texts are independent cases. No VAT state is read here, so the
            // caller decides which label to request.
            case 2131886796:
                return textOrFallback(textData.getVatSwitchExcl(), defaultValue);
            case 2131886797:
                return textOrFallback(textData.getVatSwitchIncl(), defaultValue);
            case 2131886798:
                return textOrFallback(textData.getVatSwitchText(), defaultValue);
            case 2131886799:
                return textOrFallback(textData.getViewResults(), defaultValue);
            case 2131886800:
                return textOrFallback(textData.getWatchTv(), defaultValue);
            case 2131886801:
                return textOrFallback(textData.getWeWillOrderOne(), defaultValue);
            case 2131886802:
                return textOrFallback(textData.getWishlistTitle(), defaultValue);
            case 2131886803:
                return textOrFallback(textData.getWriteAReview(), defaultValue);
            case 2131886804:
                return textOrFallback(textData.getYouAreGettingGift(), defaultValue);
            // An unlisted id returns an empty string here, not defaultValue; the fallback applies
            // only to ids that have a case. Example: with defaultValue "x", id 2131886140 gives an
            // empty string because no case matches. Id 2131886107 gives "x" when
            // getAccountDeletion() returns null or blank.
            default:
                return "";
        }
    }

    // Unescapes literal escape sequences in the translation; falls back when it is blank.
    public static String textOrFallback(String translation, String fallback){
        // A translation counts as blank when it is null or holds only characters that
        // String.trim() strips, meaning code points up to U+0020. So three spaces, or a lone real
        // newline, trigger the fallback. Other whitespace, such as a non-breaking space, is not
        // stripped, so the translation is used.
        if (translation == null || translation.trim().isEmpty()) {
            // A null fallback becomes an empty string, so this method never returns null. A
            // non-null fallback is returned as given and skips the unescaping applied to
            // translations. A fallback containing a backslash followed by n therefore keeps those
            // two characters.
            if (fallback == null) return "";
            else return fallback;
        }
        else {
            // The four-character backslash-r-backslash-n form must be replaced first. Trace for a,
            // backslash, r, backslash, n, b: this step yields a, CR, LF, b. If the lone
            // backslash-n step ran first, the result would be a, backslash, r, LF, b. A
            // backslash-n pair left afterwards becomes a line feed, and backslash-apostrophe
            // becomes an apostrophe. A lone backslash-r, backslash-t and other sequences stay as
            // they are. The untrimmed translation is what gets rewritten, so leading and trailing
            // spaces survive.
            return translation.replace("\\r\\n", "\r\n")
                    .replace("\\n", "\n")
                    .replace("\\'", "'");
        }
    }

    // Only these ids are resolved from the app's own resources.
    public static String getStringIfKnown(Context context, int id) {
        // None of the eleven ids listed here appears in getTextById's switch, so at most one of
        // the two methods has a case for any given id. Here the text comes from the Context's
        // resources, not the startup translations, and there is no fallback parameter.
        switch (id) {
            // All eleven labels fall through to one shared return. Adding an id only needs another
            // label in this group, and the order of the labels has no effect.
            case 2131886114:
            case 2131886142:
            case 2131886143:
            case 2131886183:
            case 2131886247:
            case 2131886274:
            case 2131886323:
            case 2131886714:
            case 2131886729:
            case 2131886730:
            case 2131886769:
                // Context.getString resolves the id against the app's resources for the context's
                // current configuration. It throws Resources.NotFoundException if no string exists
                // for the id. A null context throws a NullPointerException here, and only for the
                // listed ids.
                return context.getString(id);
            default:
                // An unlisted id returns an empty string without touching context, so this path
                // accepts a null context. The result is the same as for a listed id whose resource
                // string is empty.
                return "";
        }
    }

}
