/*
 * Sends an enterprise lookup by company name and credit code and routes the reply to a
 * QueryCallback. Blank inputs are dropped, and if none remain the callback is warned at once and
 * no request is made. Otherwise the shared ApiClient is created and initialised on first use. The
 * parameters become query-string entries of a GET request, which is enqueued with a DispatchHolder
 * wrapping the client and callback.
 */
package app.enterprise;

import android.text.TextUtils;

import com.ralbenix.qyxyxxmfc.manage.ServerSettings;
import network.ApiClient;
import app.core.DispatchHolder;

import okhttp3.HttpUrl;
import okhttp3.Request;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class EnterpriseQuery {

    public static void query(QueryCallback callback, String companyName, String creditNo) {
        Map params = new HashMap();
        // Emptiness is checked before trimming, so a value of only spaces is still sent as an
        // empty parameter.
        if (!TextUtils.isEmpty(companyName)) {
            params.put("company", companyName.trim());
        }

        if (!TextUtils.isEmpty(creditNo)) {
            params.put("creditno", creditNo.trim());
        }

        if (!TextUtils.isEmpty("")) {
            params.put("regno", "");
        }

        if (!TextUtils.isEmpty("")) {
            params.put("orgno", "");
        }

        if (params.isEmpty()) {
            callback.onWarning("公司名称、信用代码、注册号和组织机构代码都为空");
        } else {
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient();
            }

            if (ApiClient.instance.isClientMissing()) {
                ApiClient.instance.initClient();
            }

            ApiClient apiClient = ApiClient.instance;
            DispatchHolder dispatchHolder = new DispatchHolder(4, apiClient, callback);
            HttpUrl.Builder urlBuilder = HttpUrl.parse(ServerSettings.baseUrl() + "/enterprise/query").newBuilder();
            // HashMap order is unspecified, so the parameters may appear in either order in the
            // URL.
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                urlBuilder.addQueryParameter((String)entry.getKey(), (String)entry.getValue());
            }

            Request request = (new Request.Builder()).header("Authorization", "").url(urlBuilder.build()).get().build();
            apiClient.client.newCall(request).enqueue(dispatchHolder);
        }

    }
}
