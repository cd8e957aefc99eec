/*
 * Combines three jobs for a shop-station screen: loading the user's profile info through
 * MineModel, fetching stations for a city over HTTP, and checking for a new app version with
 * UpdateAppManager. The version check posts the installed version code with the common parameters
 * and maps the server's update flag onto an UpdateAppBean. When an update is reported, it shows an
 * upgrade dialog whose confirm button starts the download behind a progress dialog. The
 * constructor casts its Context to MainActivity, which then serves as the owner of dialogs and
 * toasts and as the source of the version code.
 */
package com.jallanex.MengTai.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.Model.Mine.MineResponse;
import com.jallanex.MengTai.Model.ShopPage.CheckVersionResponse;
import com.jallanex.MengTai.Model.ShopPage.GetStationResponse;
import com.jallanex.MengTai.Utils.ProgressHelper;
import com.jallanex.MengTai.Utils.UpdateAppHttpUtil;
import com.jallanex.MengTai.data.mine.MineModelImpl;
import com.jallanex.MengTai.data.mine.callback.MineCallback;
import com.jallanex.MengTai.data.mine.interfaces.MineModel;
import com.jallanex.MengTai.shopstation.ShopStationView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.io.File;
import java.util.HashMap;

public class UpdateCheckPresenter extends BasePresenter<ShopStationView> {
    private MineModel mineModel;
    private MainActivity activity;

    /**
     * The cast throws ClassCastException for any context that is not a MainActivity, so only that
     * activity can create this presenter.
     */
    public UpdateCheckPresenter(Context context) {
        activity = (MainActivity) context;
        mineModel = new MineModelImpl();
    }

    /**
     * Two indicators are involved: the general one is shown immediately, and the station one is
     * shown when the model reports onStart. onSuccess hides the general one and onFinish hides
     * both, so on success hideLoading is reached twice.
     */
    public void loadMineInfo() {
        if (view != null) {
            view.showLoading();
        }
        mineModel.getMineInfo(new MineCallback() {
            @Override
            public void onStart() {
                if (view != null) {
                    view.showStationLoading();
                }
            }

            @Override
            public void onSuccess(MineResponse mineResponse) {
                if (view != null) {
                    view.hideLoading();
                    view.showStationMine(mineResponse);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.hideLoading();
                    view.hideStationLoading();
                }
            }
        });
    }

    public void checkAppUpdate() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // The installed version code is sent as a decimal string, and appType is fixed at 2 for
        // every check.
        params.put("version", String.valueOf(DensityUtils.getVersionCode(activity)));
        params.put("appType", "2");
        // The builder sends these parameters as a POST to CHECK_VERSION_URL through
        // UpdateAppHttpUtil. The response body then comes back through parseJson, and a reported
        // update is delivered to hasNewApp.
        new UpdateAppManager.Builder()
                .setActivity(activity)
                .setHttpManager(new UpdateAppHttpUtil())
                .setUpdateUrl(ApiEndpoints.CHECK_VERSION_URL)
                .setPost(true)
                .setParams(params)
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String response) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        CheckVersionResponse checkVersionResponse = JsonParser.parse(response, CheckVersionResponse.class);

                        // Flag mapping: "0" and any unlisted value leave update empty and
                        // constraint false. "1" sets update to "Yes" with constraint false. "2"
                        // sets "Yes" with constraint true, which showUpdateDialog turns into a
                        // dialog that cannot be cancelled.
                        boolean needUpdate = false;
                        String updateStatus = "";
                        // The flag is matched as an exact string, so a value such as "01" or " 2"
                        // falls to the default branch and is treated like "0".
                        switch (checkVersionResponse.getUpdateFlag()) {
                            case "0": {
                                break;
                            }
                            case "1": {
                                updateStatus = "Yes";
                                break;
                            }
                            case "2": {
                                updateStatus = "Yes";
                                needUpdate = true;
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        // Only the "Yes" value set above separates a reported update from none.
                        // The new version, download URL and update log are copied straight from
                        // the response.
                        updateAppBean.setUpdate(updateStatus)
                                .setNewVersion(checkVersionResponse.getCurrentVersion())
                                .setApkFileUrl(checkVersionResponse.getDownUrl())
                                .setUpdateLog(checkVersionResponse.getUpdateNote())
                                .setConstraint(needUpdate);
                        return updateAppBean;
                    }

                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager manager) {
                        // The constraint flag chosen in parseJson selects which dialog variant is
                        // shown.
                        showUpdateDialog(updateApp.isConstraint(), updateApp, manager);
                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * showLoading is unguarded, so the view must be attached. Only a success return code shows
     * stations; any other code hides loading and shows no message.
     */
    public void loadStations(String cityCode) {
        view.showLoading();

        HashMap<String, String> params = new HashMap<>();
        params.put("cityCode", cityCode);
        HttpClient.getInstance().request(ApiEndpoints.STATION_URL, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (view != null) {
                    view.hideLoading();
                    GetStationResponse response = JsonParser.parse(result, GetStationResponse.class);
                    if (response.getReturn_code().equals(ResultCode.SUCCESS)) {
                        view.showStations(response);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    view.showToast("网络错误，请稍后再试");
                }
            }
        });
    }

    /**
     * Both branches build the same dialog, with the new version formatted into the title and the
     * update log as the message. The needUpdate branch also calls setCancelable(false), so back
     * presses and outside taps cannot close it and only its buttons can.
     */
    private void showUpdateDialog(boolean needUpdate, UpdateAppBean updateApp, final UpdateAppManager manager) {
        if (!needUpdate) {
            new AlertDialog.Builder(activity)
                    .setTitle(String.format("是否升级到%s版本？", updateApp.getNewVersion()))
                    .setMessage(updateApp.getUpdateLog())
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Starting the download and closing the upgrade dialog happen
                            // together. From then on, progress is shown in a separate
                            // ProgressHelper dialog driven by the download callbacks.
                            manager.download(new DownloadService.DownloadCallback() {
                                @Override
                                public void onStart() {
                                    ProgressHelper.showProgress(activity, "", false);
                                }

                                @Override
                                public void onProgress(float progress, long total) {
                                    // Progress is treated as a fraction from 0 to 1 and scaled to
                                    // a whole percentage; for example, 0.456 becomes
                                    // Math.round(45.6) = 46.
                                    ProgressHelper.setProgressValue(Math.round(progress * 100));
                                }

                                @Override
                                public boolean onFinish(File file) {
                                    ProgressHelper.dismissProgress();
                                    return true;
                                }

                                @Override
                                public void onError(String message) {
                                    // On error the download service's message is shown as a short
                                    // toast and the progress dialog is closed, leaving the user on
                                    // the current screen.
                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                    ProgressHelper.dismissProgress();

                                }

                                @Override
                                public void setMax(long total) {

                                }

                                @Override
                                public boolean onInstallAppAndAppOnForeground(File file) {
                                    return false;
                                }
                            });
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining only closes the dialog; no download starts.
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        } else {
            // Cannot-cancel variant: the title, message and download handling are the same as
            // above.
            new AlertDialog.Builder(activity)
                    .setTitle(String.format("是否升级到%s版本？", updateApp.getNewVersion()))
                    .setMessage(updateApp.getUpdateLog())
                    .setCancelable(false)
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            manager.download(new DownloadService.DownloadCallback() {
                                @Override
                                public void onStart() {
                                    ProgressHelper.showProgress(activity, "", false);
                                }

                                @Override
                                public void onProgress(float progress, long total) {
                                    ProgressHelper.setProgressValue(Math.round(progress * 100));
                                }

                                @Override
                                public boolean onFinish(File file) {
                                    ProgressHelper.dismissProgress();
                                    return true;
                                }

                                @Override
                                public void onError(String message) {
                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                    ProgressHelper.dismissProgress();

                                }

                                @Override
                                public void setMax(long total) {

                                }

                                @Override
                                public boolean onInstallAppAndAppOnForeground(File file) {
                                    return false;
                                }
                            });
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }

    }

    @Override
    public void onDestroy() {

    }
}
