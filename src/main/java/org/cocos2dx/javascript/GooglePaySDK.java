package org.cocos2dx.javascript;

import android.os.Handler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Connects to Google Play Billing, loads details for in-app products, starts purchase flows and
 * hands each purchased item to the game's JavaScript for verification. Connection state lives in
 * m_ContanService, which the queries and StartPay check first, and a disconnect schedules a
 * reconnect after 500 ms. Purchases arrive from the purchase listener or from the owned-items
 * query run after each successful setup, and both paths go through handlePurchase, which records
 * the purchase and calls VerifyGoogle. GetPrice, GetProduct and StartPay find a product only after
 * QueryProductList's response has arrived, and consume acts on a recorded purchase.
 */
public class GooglePaySDK {
    private AppActivity m_Activity = null;
    private BillingClient billingClient = null;
    /**
     * True only between a setup result with response code 0 and the next disconnect.
     */
    private boolean m_ContanService = false;

    private BillingClientStateListener billingClientStateListener = null;
    private PurchasesUpdatedListener purchasesUpdatedListener = null;

    /**
     * Null until the first product details response arrives; it then holds that response's list.
     */
    List<ProductDetails> mProductDetailsList = null;
    /**
     * Purchases recorded by handlePurchase, at most one per value of d(), searched by consume.
     */
    List<Purchase> mPurchaseList = new ArrayList<>();

    /**
     * Set through setAccoundID; StartPay passes it only as its SHA-256 hex digest.
     */
    private String m_AccountID = "";

    public GooglePaySDK(AppActivity act){
        m_Activity = act;
        InitSDK();

    }

    private void InitSDK(){
        //连接状态监听器
        billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // response code 0: OK
                if(billingResult.getResponseCode() == 0){
                    // Only response code 0 marks the service connected; other codes leave it false
                    // and schedule no retry, so queries and payments stay disabled.
                    m_ContanService = true;
                    // Each successful setup, including after a reconnect, re-queries owned in-app
                    // purchases, so purchases completed while disconnected still reach
                    // handlePurchase.
                    QueryOldOrder();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                m_ContanService = false;
                // Retries the connection after 500 ms on the handler's thread; a later successful
                // setup sets the flag again and re-queries owned purchases.
                startConnectHandler.postDelayed(startConnectRunnable, 500);
            }
        };

        //新购买的片段监听
        purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                // On success, every purchase in the update goes to handlePurchase, which itself
                // filters on purchase state.
                if(billingResult.getResponseCode() == 0) {
                    for (Purchase purchase : list) {
                        handlePurchase(purchase);
                    }
                } else {
                    int x = billingResult.getResponseCode();
                }
            }
        };

        billingClient = BillingClient.newBuilder(m_Activity).setListener(purchasesUpdatedListener).b().build();
        billingClient.startConnection(billingClientStateListener);
    }


    /**
     * Field initializers run before the constructor body, so this handler and runnable already
     * exist when InitSDK registers the listener that uses them; the no-argument Handler binds to
     * the Looper of the thread that builds this object.
     */
    Handler startConnectHandler = new Handler();
    Runnable startConnectRunnable = new Runnable() {
        @Override
        public void run() {
            billingClient.startConnection(billingClientStateListener);
        }
    };

    public String GetPrice(String productID){
        String result = "";
        ProductDetails product = GetProduct(productID);

        // Returns an empty string when details are not loaded or the product is unknown.
        if(product == null)
            return result;
        else
            return product.a().a();
    }

    public int GetPriceListLength(){
        if(mProductDetailsList == null)
           return 0;
        else
            return mProductDetailsList.size();
    }

    public ProductDetails GetProduct(String productID){
        ProductDetails product = null;

        if(mProductDetailsList == null)
            return null;

        // Linear scan returning the first entry whose b() equals productID, or null when none
        // does.
        for(int x=0; x<mProductDetailsList.size(); x++){
            product = mProductDetailsList.get(x);
            if(product.b().equals(productID)){
                return product;
            }
        }

        return null;
    }

    public Purchase GetPurchase(String productID){

        // Returns the first recorded purchase whose d() equals productID, or null.
        for(Purchase purchase: mPurchaseList){
            if(purchase.d().equals(productID)) {
                return purchase;
            }
        }

        return null;
    }

    public void QueryOldOrder(){

        // Calls before a successful setup return silently and are not repeated; the call from
        // onBillingSetupFinished covers owned purchases once connected.
        if(!m_ContanService)
            return;

        PurchasesResponseListener purchasesResponseListener =
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                       // Every owned purchase is passed on, including ones already handled, so the
                       // same purchase can reach VerifyGoogle again after each setup while
                       // addPurchase keeps one copy.
                       for(Purchase p: list){
                           handlePurchase(p);
                       }
                    }
                };
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build(), purchasesResponseListener);
    }

    public void QueryProductList(String[] productIDs){

        if(!m_ContanService)
            return;

        // Details are fetched only once, but the list stays null until the response arrives, so a
        // call made while a query is in flight sends another query.
        if(mProductDetailsList != null)
            return;

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for(int x=0; x<productIDs.length; x++){
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .b(productIDs[x])
                    .c("inapp")
                    .build();
            productList.add(product);
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        ProductDetailsResponseListener productDetailsResponseListener =
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                        // The list is stored whatever the response code says.
                        mProductDetailsList = list;
                    }
                };

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);
    }

    public void StartPay(String orderID, String productID){

        if(!m_ContanService)
            return;

        // An unknown product, or a call before QueryProductList's response arrives, returns
        // without launching a flow.
        ProductDetails product = GetProduct(productID);
        if(product == null)
            return;

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                new ArrayList<>();
         productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product)
                        .build());

        Encrypt encrypt = new Encrypt();

        // orderID and the SHA-256 hex digest of m_AccountID are set on the flow along with the
        // single product.
        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .b(encrypt.SHA256(m_AccountID))        //账号混淆
                        .c(orderID)
                        .build();

        BillingResult billingResult = billingClient.launchBillingFlow(m_Activity, billingFlowParams);
    }

    // Escapes a value for use inside a quoted JavaScript string literal
    private static String escapeJs(String value){
        if(value == null)
            return null;
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; e.g. a'b becomes a\'b.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    public void VerifyGoogle(String orderID, String purchesToken, String eigenvalue ){
        // orderID is placed unquoted, the token inside single quotes and the third value inside
        // double quotes, both quoted values passing through escapeJs.
        final String szCmd = "g_HttpMgr.VerifyGoogleReq("+ orderID + ",'" + escapeJs(purchesToken) + "',\"" + escapeJs(eigenvalue) +"\");";
        m_Activity.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(szCmd);
            }});
    }

    public void addPurchase(Purchase purchase){
        // Keeps the first purchase recorded for a given d() value and ignores later duplicates.
        Purchase info = GetPurchase(purchase.d());
        if(info == null)
           mPurchaseList.add(purchase);
    }

    public void consume(String productID){
        // Only purchases recorded by handlePurchase can be consumed; an unknown productID does
        // nothing.
        Purchase purchaseInfo = GetPurchase(productID);
        if( purchaseInfo == null)
            return;

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseInfo.b())
                        .build();

        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        int x = billingResult.getResponseCode();
                    }
                };
        billingClient.consumeAsync(consumeParams, consumeResponseListener);
    }

    public void setAccoundID(String id){
        m_AccountID = id;
    }

    public void handlePurchase(Purchase purchase) {

        // purchase state 1: purchased
        if (purchase.c() == 1) {
            // The purchase is recorded before verification is requested, so consume can already
            // find it by then.
            addPurchase(purchase);
            VerifyGoogle(purchase.a().a(), purchase.b(), purchase.e());
        }
    }
}
