/*
 * Scans QR and bar codes, either from the live camera preview or from an image picked in the
 * gallery, and routes the decoded text to the matching screen. onCreate binds the views and asks
 * for permissions; once they are granted, initScanner builds the camera, beep and inactivity
 * helpers. initCamera then opens the camera on the surface (from surfaceCreated or onResume),
 * creates the CaptureActivityHandler and works out the crop rectangle. Decoded text reaches
 * handleResult, which opens a product, store, register or web page itself, or asks
 * SkuScanPresenter to look it up. The presenter answers through onSkuFound or
 * onPreferentialResult, and the second may pause for a login that resumes in onActivityResult
 * through pendingScanResult. onPause tears down the handler and camera, and onResume rebuilds
 * them.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopPage.SkuScanView;
import com.jallanex.MengTai.Model.ShopPage.SkuNoByBarCodeResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserRegisterActivity;
import com.jallanex.MengTai.UI.StorePage.Activity.PreferentialPayActivity;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageDetailActivity;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.SkuScanPresenter;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Utils.BitmapLuminanceSource;
import com.jallanex.SDK.Utils.FileUtil;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.ZXing.BeepManager;
import com.jallanex.ZXing.CameraManager;
import com.jallanex.ZXing.CaptureActivityHandler;
import com.jallanex.ZXing.InactivityTimer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Hashtable;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 扫描二维码/条形码并根据结果跳转
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
        View.OnClickListener, SkuScanView,EasyPermissions.PermissionCallbacks{
    /**
     * Message codes sent to the capture handler. This class sends only MSG_RESTART_PREVIEW itself
     * (in restartPreviewDelayed); the others are public for the handler side, so every value must
     * stay distinct.
     */
    public static final int MSG_RESTART_PREVIEW= 1000;
    public static final int MSG_DECODE= 1001;
    public static final int MSG_QUIT= 1002;
    public static final int MSG_DECODE_FAILED= 1003;
    public static final int MSG_DECODE_SUCCEEDED= 1004;
    public static final int MSG_LAUNCH_PRODUCT_QUERY= 1005;
    public static final int MSG_RETURN_SCAN_RESULT= 1007;
    public static final int MSG_AUTO_FOCUS= 1008;
    /**
     * Request codes that onActivityResult switches on, so they must differ from each other and
     * from any other code this activity starts for a result.
     */
    public static final int REQUEST_PICK_IMAGE= 1006;
    public static final int REQUEST_LOGIN= 1009;
    private static final int REQUEST_CAMERA_PERMISSION= 1;

    private static final String TAG= CaptureActivity.class.getSimpleName();

    private ImageView ivQrCode1,ivQrCode2,ivQrCode3,ivQrCode4;  //扫码框的四个角
    private TextView tvQrBarCode,tvScanDesc,tvToScan,tvBarCodeYes;// 二维码 条形码按钮
    private FrameLayout flBarCode;// 条形码父布局
    private LinearLayout llQrGlim;// 二维码闪光灯及闪光灯按钮的父布局
    private ImageView ivImageContent;// 二维码页面的图片框
    private TitleBar titleBar;

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume opens the camera only when
     * the surface already exists, otherwise surfaceCreated does it later.
     */
    private boolean hasSurface;

    /**
     * These three helpers are created only in initScanner, after permission, so they stay null
     * until then; that is why the lifecycle methods null-check them and initCamera returns early
     * without a camera manager.
     */
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private CameraManager cameraManager;// 封装了相机服务有关操作
    //扫描图片路径
    private String imagePath;
    /**
     * Last bitmap decoded from a picked image, written on the background thread in
     * decodeQrFromFile.
     */
    private Bitmap scanBitmap;

    private SurfaceView surfaceView= null;
    /**
     * Crop area in camera-preview pixel coordinates, not screen coordinates; recomputed each time
     * initCamera opens the camera.
     */
    private Rect framingRect= null;
    private RelativeLayout captureContainer,captureCropView/**二维码图片显示框*/;
    private RelativeLayout cropView;/**扫码框**/
    private ImageView scanLine;
    private ImageView flashButton;
    /**
     * The flash on/off state is tracked here rather than read back from the camera, so toggleFlash
     * trusts this flag to decide which way to switch.
     */
    private boolean flashOn= false;
    /**
     * Built in initCamera, quit and nulled in onPause; handleDecode posts its delayed routing on
     * it, so a decode needs an open camera session.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * 保存待处理的扫描结果文本，用于登录后继续处理
     */
    private String pendingScanResult;

    /**
     * 保存员工UUID用于首次登录后继续处理优惠支付
     */
    private String employeeUuid;

    /**
     * 保存柜台UUID用于首次登录后继续处理优惠支付
     */
    private String counterUuid;


    /**
     * Delegates to createPresenterInstance so a subclass can supply its own presenter; that
     * method's SkuScanPresenter return type is what keeps the casts of getPresenter() in
     * handleResult valid.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createPresenterInstance();
    }

    protected SkuScanPresenter createPresenterInstance() {
        return new SkuScanPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the preview runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// Keep the screen wake
        setContentView(R.layout.activity_capture);

        // Views are bound before cameraTask because initScanner, which may run at once when
        // permissions are already held, looks up more views and starts the scan-line animation.
        findViews();// 加载相关布局

        //初始化view之后的语句
        cameraTask();// 申请相机权限
    }

    /**
     * Binds the views, wires the QR/bar-code mode toggles and the gallery picker, and finally
     * registers this activity as the surface callback so surfaceCreated can start the camera.
     */
    private void findViews(){
        ivQrCode1= (ImageView)findViewById(R.id.iv_qr_code_1);
        ivQrCode2= (ImageView)findViewById(R.id.iv_qr_code_2);
        ivQrCode3= (ImageView)findViewById(R.id.iv_qr_code_3);
        ivQrCode4= (ImageView)findViewById(R.id.iv_qr_code_4);
        surfaceView= (SurfaceView)findViewById(R.id.capture_preview);
        titleBar= (TitleBar)findViewById(R.id.tb_capture);
        tvToScan= (TextView)findViewById(R.id.tv_to_scan);
        tvBarCodeYes= (TextView)findViewById(R.id.tv_bar_code_yes);
        flBarCode= (FrameLayout)findViewById(R.id.fl_bar_code);
        tvQrBarCode= (TextView)findViewById(R.id.tv_qr_bar_code);
        llQrGlim= (LinearLayout)findViewById(R.id.ll_qr_glim);
        tvScanDesc= (TextView)findViewById(R.id.tv_scan_desc);
        ivImageContent= (ImageView)findViewById(R.id.iv_image_content);
        captureCropView= (RelativeLayout)findViewById(R.id.capture_crop_view);

        titleBar.setTitleColor(R.color.white);
        titleBar.setTitleBackground(R.color.transparent);
        titleBar.setTitle("");
        // Switches to QR mode. It hides the bar-code panel and shows the QR frame, its four
        // corners, the flash row and the description; the tvQrBarCode listener below does the
        // exact reverse, so the two view sets must stay complementary.
        tvToScan.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){///切换到二维码扫描界面
                tvToScan.setVisibility(View.GONE);
                tvBarCodeYes.setVisibility(View.GONE);
                flBarCode.setVisibility(View.GONE);

                tvQrBarCode.setVisibility(View.VISIBLE);
                llQrGlim.setVisibility(View.VISIBLE);
                tvScanDesc.setVisibility(View.VISIBLE);
                //添加二维码扫码框
                captureCropView.setVisibility(View.VISIBLE);
                ivQrCode1.setVisibility(View.VISIBLE);
                ivQrCode2.setVisibility(View.VISIBLE);
                ivQrCode3.setVisibility(View.VISIBLE);
                ivQrCode4.setVisibility(View.VISIBLE);
            }
        });
        // Opens a system image picker; its answer arrives in onActivityResult under
        // REQUEST_PICK_IMAGE.
        ivImageContent.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent innerIntent= new Intent(); // "android.intent.action.GET_CONTENT"
                String IMAGE_TYPE= "image/*";
                // ACTION_OPEN_DOCUMENT exists only from KitKat (API 19) on, so older systems use
                // ACTION_GET_CONTENT.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
                    innerIntent.setAction(Intent.ACTION_GET_CONTENT);
                }else{
                    innerIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                }
                innerIntent.setType(IMAGE_TYPE);
                Intent wrapperIntent= Intent.createChooser(innerIntent,"");
                startActivityForResult(wrapperIntent,REQUEST_PICK_IMAGE);
            }
        });

        // Switches to bar-code mode by showing what the QR toggle hides and hiding what it shows.
        tvQrBarCode.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){///切换到条形码扫描界面
                tvToScan.setVisibility(View.VISIBLE);
                tvBarCodeYes.setVisibility(View.VISIBLE);
                flBarCode.setVisibility(View.VISIBLE);

                tvQrBarCode.setVisibility(View.GONE);
                llQrGlim.setVisibility(View.GONE);
                tvScanDesc.setVisibility(View.GONE);
                //隐藏二维码扫码框
                captureCropView.setVisibility(View.GONE);
                ivQrCode1.setVisibility(View.GONE);
                ivQrCode2.setVisibility(View.GONE);
                ivQrCode3.setVisibility(View.GONE);
                ivQrCode4.setVisibility(View.GONE);
            }
        });
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * Launches the scanner and passes startType under EXTRA_START_TYPE.
     */
    public static void start(Context context,int startType){
        Intent intent= new Intent(context,CaptureActivity.class);
        intent.putExtra(EXTRA_START_TYPE,startType);
        context.startActivity(intent);
    }
    public static final String EXTRA_START_TYPE= "start_type";

    @Override
    protected void onResume(){
        if(surfaceView!=null){
            // Dropping the handler makes initCamera build a fresh one for this resume; the camera
            // opens here only if the surface survived, otherwise it waits for surfaceCreated.
            captureHandler= null;
            if(hasSurface){
                initCamera(surfaceView.getHolder());
            }
        }
        if(inactivityTimer!=null){
            inactivityTimer.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause(){
        // The handler is stopped and dropped first, then the beep player and camera driver are
        // released; onResume and initCamera rebuild the handler and reopen the camera.
        if(captureHandler!=null){
            captureHandler.quit();
            captureHandler= null;
        }
        if(inactivityTimer!=null){
            inactivityTimer.onPause();
        }
        if(beepManager!=null){
            beepManager.close();
        }
        if(cameraManager!=null){
            cameraManager.closeDriver();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy(){
        // Ends the inactivity timer for good and detaches the surface callback so no late
        // surfaceCreated reaches a destroyed activity.
        if(inactivityTimer!=null){
            inactivityTimer.shutdown();
        }
        if(surfaceView!=null){
            surfaceView.getHolder().removeCallback(this);
        }
        super.onDestroy();
    }

    /**
     * Returns null before initCamera has run or after onPause.
     */
    public Handler getCaptureHandler(){
        return captureHandler;
    }

    /**
     * Null until initScanner has run, that is, until the permissions are granted.
     */
    public CameraManager getCameraManager(){
        return cameraManager;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder){
        if(holder==null){
            Log.e(TAG,"*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The flag is set before initCamera so a later onResume also knows the surface is ready.
        hasSurface= true;
        initCamera(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder){
        // Only the flag is cleared here; closing the camera is left to onPause.
        hasSurface= false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder,int format,int width,int height){
    }

    /**
     * A valid barcode has been found
     *
     * @param result The decoded barcode
     * @param barcode Extra data of the decode, not used here
     */
    public void handleDecode(final Result result,Bundle barcode){
        // Marks activity for the inactivity timer, beeps, then routes the text after 800 ms on
        // captureHandler, so this must only be called while the handler exists.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        captureHandler.postDelayed(new Runnable(){
            @Override
            public void run(){
                handleResult(result.getText());
            }
        },800);
    }

    private void handleResult(String content){
        if(content.contains("http")||content.startsWith("good://")){
            //扫描二维码获得商品UUID
            if(content.startsWith("good://")){
                String uuid= content.substring(7);
                Intent intent= new Intent(this,GoodDetailActivity.class);
                intent.putExtra("type",GoodDetailActivity.TYPE_NORMAL);
                intent.putExtra("uuid",uuid);
                startActivity(intent);
            }else if(content.contains("")){
                // The store id is the text after the first '#'.
                StorePageDetailActivity.start(this,(content.split("#")[1]));
            }else if(isSameServer(content)){
                //扫描二维码获得商品详情H5地址
                if(content.contains("h5/CustomerH5/WebContent/h5/templet/detail")){
                    String uuid;
                    // indexOf returns -1 when there is no '?', and substring(0) then keeps the
                    // whole text, which will normally fail the key checks and open the web view.
                    String str= content.substring(content.indexOf("?")+1);
                    //普通商品详情
                    if(content.contains("oto-product-detail")){
                        String[] strings= str.split("&");
                        if(strings.length>1){
                            String[] first= strings[0].split("=");
                            String[] second= strings[1].split("=");
                            // The length>1 checks reject pairs with no value, because split drops
                            // trailing empty strings: "productUuid=".split("=") gives just
                            // ["productUuid"].
                            if(first.length>1&&first[0].equals("productUuid")&&second.length>1&&second[0].equals("shareDistributorUuid")){
                                uuid= first[1];
                                Intent intent= new Intent(this,GoodDetailActivity.class);
                                intent.putExtra("type",GoodDetailActivity.TYPE_O2O);
                                intent.putExtra("uuid",uuid);
                                intent.putExtra("shareDistributorUuid",second[1]);
                                startActivity(intent);
                            }else{
                                openWebView(content);
                            }
                        }else{
                            openWebView(content);
                        }
                    } else if(content.contains("b2b-pre-product-detail")){
                        String[] strings= str.split("&");
                        if(strings.length>2){
                            String[] first= strings[0].split("=");
                            String[] second= strings[1].split("=");
                            String[] third= strings[2].split("=");
                            if(first.length>1&&first[0].equals("")&&second.length>1&&second[0].equals("prePomotionUuid")&&third.length>1&&third[0].equals("shareDistributorUuid")){
                                uuid= first[1];
                                Intent intent= new Intent(this,GoodDetailActivity.class);
                                intent.putExtra("type",GoodDetailActivity.TYPE_PRE_SALE);
                                intent.putExtra("uuid",uuid);
                                intent.putExtra("promotionUuid",second[1]);
                                intent.putExtra("shareDistributorUuid",third[1]);
                                startActivity(intent);
                            }else{
                                openWebView(content);
                            }
                        }else{
                            openWebView(content);
                        }
                    } else if(content.contains("seckill-detail")){
                        String[] strings= str.split("&");
                        if(strings.length>2){
                            String[] first= strings[0].split("=");
                            String[] second= strings[1].split("=");
                            String[] third= strings[2].split("=");
                            if(first.length>1&&first[0].equals("")&&second.length>1&&second[0].equals("spikePomotionUuid")&&third.length>1&&third[0].equals("shareDistributorUuid")){
                                uuid= first[1];
                                Intent intent= new Intent(this,GoodDetailActivity.class);
                                intent.putExtra("type",GoodDetailActivity.TYPE_SECKILL);
                                intent.putExtra("uuid",uuid);
                                intent.putExtra("promotionUuid",second[1]);
                                intent.putExtra("shareDistributorUuid",third[1]);
                                startActivity(intent);
                            }else{
                                openWebView(content);
                            }
                        }else{
                            openWebView(content);
                        }

                    } else if(content.contains("fight_groupsdetails")){
                        String[] strings= str.split("&");
                        if(strings.length>2){
                            String[] first= strings[0].split("=");
                            String[] second= strings[1].split("=");
                            String[] third= strings[2].split("=");
                            if(first.length>1&&first[0].equals("groupBuySkuNo")&&second.length>1&&second[0].equals("groupBuyPomotionUuid")&&third.length>1&&third[0].equals("shareDistributorUuid")){
                                uuid= first[1];
                                Intent intent= new Intent(this,GoodDetailActivity.class);
                                intent.putExtra("type",GoodDetailActivity.TYPE_GROUP_BUY);
                                intent.putExtra("uuid",uuid);
                                intent.putExtra("promotionUuid",second[1]);
                                intent.putExtra("shareDistributorUuid",third[1]);
                                startActivity(intent);
                            }else{
                                openWebView(content);
                            }
                        }else{
                            openWebView(content);
                        }
                    }else if(content.contains("b2b-product-detail")){
                        String[] strings= str.split("&");
                        String[] first,second;
                        if(strings.length>1){
                            first= strings[0].split("=");
                            second= strings[1].split("=");
                            if(first.length>1&&first[0].equals("")&&second.length>1&&second[0].equals("shareDistributorUuid")){
                                uuid= first[1];
                                Intent intent= new Intent(this,GoodDetailActivity.class);
                                intent.putExtra("type",GoodDetailActivity.TYPE_NORMAL);
                                intent.putExtra("uuid",uuid);
                                intent.putExtra("shareDistributorUuid",second[1]);
                                startActivity(intent);
                            }else{
                                openWebView(content);
                            }
                        }else{
                            openWebViewFallback(content);
                        }
                    }

                    //在线门店
                } else if(content.contains("h5/CustomerH5/WebContent/h5/templet/onlineStore/osindex")){
                    String storeUuid;
                    String str= content.substring(content.indexOf("?")+1);
                    String[] strings= str.split("&");
                    String[] first,second;
                    if(strings.length>1){
                        first= strings[0].split("=");
                        second= strings[1].split("=");
                        if(first.length>1&&first[0].equals("storeUuid")&&second.length>1&&second[0].equals("shareDistributorUuid")){
                            storeUuid= first[1];
                            Intent intent= new Intent(this,StoreHomeActivity.class);
                            intent.putExtra("store_id",storeUuid);
                            intent.putExtra("shareDistributorUuid",second[1]);
                            startActivity(intent);
                        }else{
                            openWebView(content);
                        }
                    }else{
                        openWebViewFallback(content);
                    }
                    //门店详情
                } else if(content.contains("h5/CustomerH5/WebContent/h5/templet/store/store-main")){
                    String storeUuid;
                    String str= content.substring(content.indexOf("?")+1);
                    String[] strings= str.split("&");
                    String[] first,second;
                    if(strings.length>1){
                        first= strings[0].split("=");
                        second= strings[1].split("=");
                        if(first.length>1&&first[0].equals("storeUuid")&&second.length>1&&second[0].equals("shareDistributorUuid")){
                            storeUuid= first[1];
                            Intent intent= new Intent(this,StorePageDetailActivity.class);
                            intent.putExtra("storeUuid",storeUuid);
                            intent.putExtra("shareDistributorUuid",second[1]);
                            startActivity(intent);
                        }else{
                            openWebView(content);
                        }
                    }else{
                        openWebViewFallback(content);
                    }
                    //注册
                } else if(content.contains("h5/CustomerH5/WebContent/h5/templet/login/register_reg")){
                    // Registration by scan is offered only to logged-out users. It is started
                    // under REQUEST_LOGIN, so its result goes through the login branch of
                    // onActivityResult.
                    if(!SettingsStore.isLoggedIn()){
                        String distributorUuid;
                        String str= content.substring(content.indexOf("?")+1);
                        String[] strings= str.split("&");
                        String[] first;
                        if(strings.length>0){
                            first= strings[0].split("=");
                            if(first.length>1&&first[0].equals("shareDistributorUuid")){
                                distributorUuid= first[1];
                                Intent intent= new Intent(CaptureActivity.this,UserRegisterActivity.class);
                                intent.putExtra("distributorUuid",distributorUuid);
                                startActivityForResult(intent,REQUEST_LOGIN);
                            }else{
                                openWebView(content);
                            }
                        }else{
                            openWebView(content);
                        }
                    }else{
                        ToastUtil.show(CaptureActivity.this,"您已经登录账号，请退出账号后重试!");
                    }

                } else if(content.contains("")){
                    // Rebuilds the page URL with the session parameters inserted before the "&url"
                    // part. For example, "a?x=1&url=b" splits into "a?x=1" and "=b" and becomes
                    // "a?x=1&customerUuid=…&sessionId=…&token=…&url=b".
                    if(content.contains("personal/gongre/gongre.html")){
//                        附带登录参数后交给页面跳转处理
                        String[]result=content.split("&url");
                        String url=result[0]+"&customerUuid="+RequestParams.getCommonParams().get("customerUuid")+"&sessionId="+RequestParams.getCommonParams().get("sessionId")+"&token="+RequestParams.getCommonParams().get("token")+"&url"+result[1];
                        ActionClickUtil.handleActionUrl(CaptureActivity.this,url);
                    }else{
//                        保存商家UUID和门店UUID的扫码
                        String[] strings= content.split("#");
                        String storeUuid="";
                        if(strings.length>1){
                            storeUuid= strings[1];
                        }
                        ((SkuScanPresenter)getPresenter()).queryDistributorUuid(storeUuid,content);
                        // onPreferentialResult goes on from the answer, and may wait for a login.
                        return;
                    }
                }
            }else{
                ToastUtil.show(CaptureActivity.this,"");
            }
        }else{
//            输入SKU编号或扫条形码查询商品UUID
            ((SkuScanPresenter)getPresenter()).querySkuByBarCode(content);
        }
        // Hands the raw text back to the caller under "result" and closes the scanner.
        setResult(RESULT_OK,getIntent().putExtra("result",content));
        finish();
    }

    // 判断内部扫码和外部url连接保持的服务器是否相同
    private boolean isSameServer(String content){
        String url= content;
        if(ApiEndpoints.BASE_URL.startsWith("https")){
            if(url.startsWith("http")&&!url.startsWith("https")){
                url= "https"+url.substring(4);
            }

        }else if(ApiEndpoints.BASE_URL.startsWith("http")){
            if(url.startsWith("https")){
                url= "http"+url.substring(5);
            }
        }
        if(url.startsWith(ApiEndpoints.BASE_URL)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Opens the text as a URL page in WebViewActivity.
     */
    private void openWebView(String content){
        Intent intent1= new Intent(this,WebViewActivity.class);
        intent1.putExtra("loadType", WebViewActivity.LOAD_TYPE_URL);
        intent1.putExtra("webActionUrl",content);
        startActivity(intent1);
    }



    /**
     * Opens the same web view as openWebView.
     */
    private void openWebViewFallback(String content){
        openWebView(content);
    }


    private void initCamera(SurfaceHolder surfaceHolder){
        // Without a camera manager (permission not yet granted) this returns quietly; the camera
        // is opened on a later onResume or surfaceCreated once initScanner has run.
        if(cameraManager==null){
            return;
        }
        if(surfaceHolder==null){
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A second call for an already open camera is ignored, so onResume and surfaceCreated may
        // both call this safely.
        if(cameraManager.isOpen()){
            Log.w(TAG,"initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try{
            cameraManager.openDriver(surfaceHolder);
            // onResume nulls the handler beforehand, so each resume gets a new one while repeated
            // calls in one session keep it.
            if(captureHandler==null){
                // 768: 解码模式
                captureHandler= new CaptureActivityHandler(this,cameraManager,768);
            }
            // This must run after openDriver because it needs the camera resolution; any
            // IOException or RuntimeException here or above ends the screen with an error toast.
            calculateFramingRect();
        }catch(IOException | RuntimeException ioe){
            Log.w(TAG,"Unexpected error initializing camera",ioe);
            showCameraErrorAndFinish();
        }
    }

    private void showCameraErrorAndFinish(){
        // Shows the error and closes the screen; it is used for camera failures and for refused
        // permissions.
        ToastUtil.showError(this,"无法使用摄像头，请检查示例应用是否有访问摄像头的权限");
        finish();
    }

    public void restartPreviewDelayed(long delayMS){
        // Does nothing when no handler exists, for example while paused.
        if(captureHandler!=null){
            captureHandler.sendEmptyMessageDelayed(MSG_RESTART_PREVIEW,delayMS);
        }
    }

    public Rect getFramingRect(){
        return framingRect;
    }

    /**
     * Maps the on-screen crop view into preview pixels. The camera resolution is landscape (x is
     * the long side) while the layout is portrait, so screen x is scaled by resolution.y and
     * screen y by resolution.x. For example, with resolution.y 1080, a container 720 wide and
     * cropLeft 120, x = 120*1080/720 = 180. Multiplying before dividing keeps integer precision,
     * and a zero-sized container makes the division throw, which initCamera catches.
     */
    private void calculateFramingRect(){
        // 屏幕和预览界面尺寸
        int previewHeight= cameraManager.getCameraResolution().y;
        int previewWidth= cameraManager.getCameraResolution().x;
        // 相对于整个屏幕
        int[] location= new int[2];
        cropView.getLocationInWindow(location);
        int cropLeft= location[0];
        // getLocationInWindow measures from the window top, so the status bar height is taken off
        // to measure from below it.
        int cropTop= location[1]-getStatusBarHeight();
        int cropWidth= cropView.getWidth();
        int cropHeight= cropView.getHeight();
        // 获取布局容器的宽高
        int containerWidth= captureContainer.getWidth();
        int containerHeight= captureContainer.getHeight();
        // 计算最终截取的矩形的左上角顶点x坐标
        int x= cropLeft*previewHeight/containerWidth;
        // 计算最终截取的矩形的左上角顶点y坐标
        int y= cropTop*previewWidth/containerHeight;
        // 计算最终截取的矩形的宽度
        int width= cropWidth*previewHeight/containerWidth;
        // 计算最终截取的矩形的高度
        int height= cropHeight*previewWidth/containerHeight;
        framingRect= new Rect(x,y,width+x,height+y);
    }

    /**
     * Reads the system status bar dimension through reflection on the internal R class; any
     * failure leaves the height at 0, so the crop top is simply not shifted.
     */
    private int getStatusBarHeight(){
        int result= 0;
        try{
            Class<?> c= Class.forName("com.android.internal.R$dimen");
            Object o= c.newInstance();
            Field field= c.getField("status_bar_height");
            int x= Integer.parseInt(field.get(o).toString());
            result= getResources().getDimensionPixelSize(x);
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onClick(View v){
        // Only the flash button is registered with this listener, in initScanner.
        switch(v.getId()){
        case R.id.capture_flash:
            toggleFlash();
            break;
        }
    }

    /**
     * 开关闪光
     */
    private void toggleFlash(){
        // flashOn and the icon change only after the camera call returns, so a failed switch is
        // swallowed and leaves the state untouched.
        try{
            if(flashOn){
                cameraManager.turnOffFlash();
                flashButton.setBackgroundResource(R.mipmap.qr_glim_off);
                flashOn= false;
            }else{
                cameraManager.turnOnFlash();
                flashButton.setBackgroundResource(R.mipmap.qr_glim_no);
                flashOn= true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 初始化扫码布局/初始化窗口
     */
    private void initScanner(){
        // Runs only once permission is held; the cropView, captureContainer and flashButton fields
        // it fills are used by calculateFramingRect and toggleFlash.
        captureContainer= (RelativeLayout)findViewById(R.id.capture_container);
        cropView= (RelativeLayout)findViewById(R.id.capture_crop_view);
        scanLine= (ImageView)findViewById(R.id.capture_scan_line);
        flashButton= (ImageView)findViewById(R.id.capture_flash);
        flashButton.setOnClickListener(this);
        inactivityTimer= new InactivityTimer(CaptureActivity.this);
        beepManager= new BeepManager(CaptureActivity.this);
        // Moves the scan line from the top of its parent to 90% of the parent's height in 4.5 s,
        // restarting from the top forever (repeat count -1).
        TranslateAnimation mAnimation= new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT,0f,TranslateAnimation.RELATIVE_TO_PARENT,0f,
                TranslateAnimation.RELATIVE_TO_PARENT,0f,TranslateAnimation.RELATIVE_TO_PARENT,0.9f);
        mAnimation.setDuration(4500);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(mAnimation);
        // Created last: once this is non-null, initCamera stops returning early.
        cameraManager= new CameraManager(getApplication());
    }

    @Override
    public void onPermissionsGranted(int requestCode,List<String> perms){
        // Goes on only when both requested permissions are in the granted list; any other count
        // ends the screen.
        if(perms!=null&&perms.size()==2){
            initScanner();
        }else{
            showCameraErrorAndFinish();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode,List<String> perms){
        showCameraErrorAndFinish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the method annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @AfterPermissionGranted(value= 1)
    private void cameraTask(){
        String[] perms= {"",""};
        // Already granted: the scanner is set up at once; otherwise the request's answer arrives
        // through onRequestPermissionsResult.
        if(EasyPermissions.hasPermissions(this,perms)){
            initScanner();
        }else{
            EasyPermissions.requestPermissions(this,"",REQUEST_CAMERA_PERMISSION,perms);
        }
    }

    /**
     * 处理选取图片和登录返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        switch(requestCode) {
            // Finds the picked image's file path through the MediaStore DATA column, falling back
            // to FileUtil.getPath when that column is null. It then decodes on a new thread so the
            // UI thread is not blocked.
            case REQUEST_PICK_IMAGE:
                if(resultCode==RESULT_OK){
                    String[] proj= {""};
                    // Get the cursor
                    Cursor cursor= getContentResolver().query(data.getData(),proj,null,null,null);
                    // Move to first column
                    if(cursor.moveToFirst()){
                        int column_index= cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        imagePath= cursor.getString(column_index);
                        if(imagePath==null){
                            imagePath= FileUtil.getPath(this.getApplicationContext(),data.getData());
                            Log.i("",imagePath);
                        }
                        Log.i("",imagePath);
                    }
                    cursor.close();
                    new Thread(new Runnable(){
                        @Override
                        public void run(){
                            Result result= decodeQrFromFile(imagePath);
                            if(result==null){
                                // A Toast needs a Looper on the calling thread, so the worker
                                // thread prepares one; loop() then blocks, keeping that thread
                                // alive after the toast.
                                Looper.prepare();
                                ToastUtil.show(CaptureActivity.this,"图片格式有误");
                                Looper.loop();

                            }else{
                                Log.i("",result.toString());
                                // Result.toString gives the decoded text, which is re-encoded by
                                // fixEncoding and then routed on the UI thread, because
                                // handleResult starts activities.
                                final String stringJson= fixEncoding(result.toString());
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run(){
                                        handleResult(stringJson);
                                    }
                                });
                            }
                        }
                    }).start();
                }
                break;
            case REQUEST_LOGIN:
                // Resumes the preferential payment saved by onPreferentialResult once the login
                // succeeded; if the user came back still logged out, nothing happens and the
                // scanner stays open.
                if(SettingsStore.isLoggedIn()){
                    // The store id is the text after the first '#' of the saved scan.
                    String storeUuid= pendingScanResult.split("#")[1];;
                    if(pendingScanResult.contains("")){
                        employeeUuid= pendingScanResult.split("")[1].split("&")[0];
                    }else if(pendingScanResult.contains("")){
                        counterUuid= pendingScanResult.split("")[1].split("&")[0];
                    }
                    PreferentialPayActivity.start(CaptureActivity.this,"",storeUuid,employeeUuid,counterUuid);
                    setResult(RESULT_OK,getIntent().putExtra("result",pendingScanResult));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 扫描二维码图片的方法
     */
    protected Result decodeQrFromFile(final String path){
        // An empty or null path gives null, which the caller reports as a bad image.
        if(TextUtils.isEmpty(path)){
            return null;
        }
        Hashtable<DecodeHintType,Object> hints= new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET,"utf-8");
        // 解码的参数
        BitmapFactory.Options options= new BitmapFactory.Options();
        // The first pass reads only the dimensions; inSampleSize is then outHeight/200, so a 1000
        // px tall image gets 5, and anything under 200 px gives 0, which is raised to 1.
        options.inJustDecodeBounds= true; // 获取新的大小
        scanBitmap= BitmapFactory.decodeFile(path,options);
        options.inJustDecodeBounds= false;
        int sampleSize= (int)(options.outHeight/(float)200);
        if(sampleSize<=0){
            sampleSize= 1;
        }
        options.inSampleSize= sampleSize;
        scanBitmap= BitmapFactory.decodeFile(path,options);
        // 文件无法解码成图片
        if(scanBitmap==null){
            return null;
        }
        // A MultiFormatReader pass over the luminance from bitmapToYuv, whose text is only logged;
        // the value returned comes solely from the QRCodeReader pass below.
        PlanarYUVLuminanceSource source= new PlanarYUVLuminanceSource(bitmapToYuv(scanBitmap),scanBitmap.getWidth(),scanBitmap.getHeight(),0,0,scanBitmap.getWidth(),scanBitmap.getHeight(),false);
        BinaryBitmap bitmap1= new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader reader= new MultiFormatReader();
        try{
            Result result= reader.decode(bitmap1);
            String codebarType= result.getText();
            Log.i("",codebarType);
        }catch(NotFoundException e){
            e.printStackTrace();
        }
        // 由Bitmap生成亮度源
        BitmapLuminanceSource source1= new BitmapLuminanceSource(scanBitmap);
        // 将图片转换成二进制图片
        BinaryBitmap bitmap= new BinaryBitmap(new HybridBinarizer(source1));
        // The QR pass with a UTF-8 character-set hint; a missing, corrupt or malformed code is
        // caught and leaves the result null.
        QRCodeReader reader1= new QRCodeReader();// 初始化解析对象
        Result result= null;
        try{
            result= reader1.decode(bitmap,hints);
        }catch(NotFoundException e){
            e.printStackTrace();
        }catch(ChecksumException e){
            e.printStackTrace();
        }catch(FormatException e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @description 将bitmap转化成NV21大小的数据，只填充亮度分量
     */
    public byte[] bitmapToYuv(Bitmap bmp){
        // Allocates the NV21 size width*height*3/2 but fills only the first width*height bytes
        // with luminance, which is the plane PlanarYUVLuminanceSource reads; for a 100x200 bitmap
        // that is 30000 bytes, 20000 of them written.
        byte[] result= null;
        if(null==bmp){
            return result;
        }
        int width= bmp.getWidth();
        int height= bmp.getHeight();
        int[] pixels= new int[width*height];
        // 获取bitmap中所有点的像素，保持在pixels中
        bmp.getPixels(pixels,0,width,0,0,width,height);
        result= new byte[width*height*3/2];
        int tempIndex= 0;
        for(int j= 0;j<height;j++){
            int pos= j*width;
            for(int i= 0;i<width;i++){
                int rgb= pixels[pos++]&0xffffff;
                final int r= rgb&0xff;
                final int g= (rgb>>8)&0xff;
                final int b= (rgb>>16)&0xff;
                // 公式的假设argb都要除以255，这儿为了效率，先乘了再除
                // y 分量：
                int signY= ((66*r+129*g+25*b+128)>>8)+16;
                // u 分量
                int signU= ((-38*r-74*g+112*b+128)>>8)+128;
                // v 分量
                int signV= ((112*r-94*g-18*b+128)>>8)+128;
                if(signY<16){
                    signY= 16;
                }
                if(signY>255){
                    signY= 255;
                }
                result[tempIndex]= (byte)signY;
                tempIndex= tempIndex+1;
            }
        }
        return result;
    }

    /**
     * 能用ISO-8859-1编码的扫描文本按ISO-8859-1的字节重新解码，否则原样返回.
     * 转换失败时返回空串.
     */
    private String fixEncoding(String raw){
//        提前暂存一个变量值，防止异常时返回null值
        String str= "";
        // canEncode is true only when every character fits ISO-8859-1; other text is returned
        // unchanged.
        try{
            Charset charset_iso885901=Charset.forName("ISO-8859-1");
            CharsetEncoder charsetEncoder_iso885901=charset_iso885901.newEncoder();
            if(charsetEncoder_iso885901.canEncode(raw)){
                str= new String(raw.getBytes("ISO-8859-1"),"");
                Log.i("1234      ISO8859-1",str);
                return str;
            }else{
                Log.i("1234      stringExtra",raw);
                return raw;
            }

        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return str;
    }

    private void handleIntent(Intent intent){
    }

    private void handleResultIntent(Intent intent){
    }

    @Override
    public void onRequestStart(){

    }

    @Override
    public void onRequestSuccess(){

    }

    @Override
    public void onRequestFinish(){

    }

    @Override
    public void onSkuFound(SkuNoByBarCodeResponse response){
        // A non-empty SKU number opens the normal product detail with that number as the uuid; a
        // null or empty one closes the scanner with a "not found" error toast.
        if(response.getSkuNo()!=null&&response.getSkuNo().length()>0){
            Intent intent= new Intent(this,GoodDetailActivity.class);
            intent.putExtra("type",GoodDetailActivity.TYPE_NORMAL);
            intent.putExtra("uuid",response.getSkuNo());
            startActivity(intent);
            finish();
        }else{
            finish();
            ToastUtil.showError(this,"抱歉，您查找的商品不存在");
        }
    }

    @Override
    public Context getActivityContext(){
        return null;
    }

    @Override
    public void showLoading(){

    }

    @Override
    public void hideLoading(){

    }

    @Override
    public void onError(String error){

    }

    @Override
    public void showToast(String message){
        ToastUtil.show(this,message);
    }

    @Override
    public void onPreferentialResult(String distributorUuid,String storeUuid,String content){
        // Answer to queryDistributorUuid from handleResult. It first pulls the employee or counter
        // id out of the scanned text, with the id ending at the next '&'.
        if(content.contains("")){
            employeeUuid= content.split("")[1].split("&")[0];
        }else if(content.contains("")){
            counterUuid= content.split("")[1].split("&")[0];
        }
        // A logged-out user is sent to login under REQUEST_LOGIN with the scan saved in
        // pendingScanResult, so onActivityResult can start the payment afterwards. A logged-in
        // user goes straight to the preferential payment, and the scanner closes.
        if(!SettingsStore.isLoggedIn()){
            //保存处理结果的内容，用于首次登录后继续处理
            pendingScanResult= content;

            Intent intent= new Intent(CaptureActivity.this,UserLoginActivity.class);
            intent.putExtra("distributorUuid",distributorUuid);
            intent.putExtra("storeUuidForPreferential",storeUuid);
            intent.putExtra("employeeUuid",employeeUuid);
            intent.putExtra("counterUuid",counterUuid);
            startActivityForResult(intent,REQUEST_LOGIN);

        }else{
            PreferentialPayActivity.start(CaptureActivity.this,"",storeUuid,employeeUuid,counterUuid);
            finish();
        }
    }
}
