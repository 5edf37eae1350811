package com.alvaDex.artificial_soft.helpers;

import android.content.Context;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.model.ResponseModel;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers a call to the shop's server as the screens do: the progress dialog while it runs,
 * onSuccess when error is 0, the server's errorReport on an error answer, "Error!" on an HTTP
 * error and "Something went wrong!" on a failure. Presenters override onStop and onMessage to
 * tell their view instead.
 */
public abstract class ShopCallback<T> implements Callback<T> {

    private Context context;
    private MaterialDialog dialog;

    protected ShopCallback() {
    }

    protected ShopCallback(Context context) {
        this.context = context;
    }

    /**
     * Sends the call only when the device is online, with the dialog up until the answer.
     */
    public void send(Call<T> call) {
        if (!new CheckInternetConnection().isInternetAvailable(context)) {
            onMessage("No internet connection!");
            return;
        }
        dialog = new MaterialDialog.Builder(context)
                .title(context.getString(R.string.loading))
                .content(context.getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        call.enqueue(this);
    }

    protected abstract void onSuccess(T body);

    protected void onStop() {
        dialog.dismiss();
    }

    protected void onMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onStop();
        if (!response.isSuccessful()) {
            onMessage("Error!");
            return;
        }
        T body = response.body();
        // JsonObject answers carry the same keys as the typed ones.
        if (body instanceof JsonObject ? ((JsonObject) body).get("error").getAsInt() == 0 : ((ResponseModel<?>) body).getError() == 0) {
            onSuccess(body);
        } else {
            onMessage(report(body));
        }
    }

    /**
     * The server's errorReport, which also carries its message on success.
     */
    protected String report(T body) {
        return body instanceof JsonObject ? ((JsonObject) body).get("errorReport").getAsString() : ((ResponseModel<?>) body).getErrorReport();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onStop();
        onMessage("Something went wrong!");
    }
}
