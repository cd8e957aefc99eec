/*
 * Fills a consignee form, checks it, and sends it through the presenter, which answers through the
 * AddressView callbacks. The region is picked through a chain of dialogs. A tap on the area text
 * resets the picked text and level, then loads the top-level areas. Each choice appends its name,
 * keeps its code and raises the level; below level 3 it also loads that area's children, which
 * come back to showAreas and open the next dialog. On success onAddressChanged returns RESULT_OK
 * and closes.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.ShopCartPage.AddressListResponse;
import com.jallanex.MengTai.Model.ShopCartPage.AreaListResponse;
import com.jallanex.MengTai.Model.ShopCartPage.AreaModel;
import com.jallanex.MengTai.Model.ShopCartPage.ConsigneeModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.shop.AddressPresenter;
import com.jallanex.MengTai.view.shop.AddressView;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * 编辑收货地址: adds an address, or edits the one given as the "consignee" extra. The region is
 * picked a level at a time (province, city, district) from the server's areas. A saved address
 * ends the screen with RESULT_OK.
 */
public class AddressEditActivity extends BaseActivity<AddressPresenter> implements AddressView {

    /**
     * Non-null only when editing; its uuid is sent on save, and without it an empty uuid is sent
     * for a new address.
     */
    private ConsigneeModel consignee;
    private EditText nameEdit;
    private EditText mobileEdit;
    private EditText addressEdit;
    private TextView areaView;
    private CheckBox defaultBox;
    /**
     * The region picked so far, as text, and the code of its last area; the district's code is
     * what is saved.
     */
    private String areaText = "";
    private String areaCode = "";
    /**
     * Number of levels picked in the current chain; it reaches 3 after a full province, city and
     * district choice.
     */
    private int areaLevel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void initView() {
        // An absent extra gives null, which keeps add mode: the default title and empty fields.
        consignee = (ConsigneeModel) getIntent().getSerializableExtra("consignee");
        nameEdit = (EditText) findViewById(R.id.et_address_edit_name);
        mobileEdit = (EditText) findViewById(R.id.et_address_edit_mobile);
        addressEdit = (EditText) findViewById(R.id.et_address_edit_address);
        areaView = (TextView) findViewById(R.id.tv_address_edit_area);
        defaultBox = (CheckBox) findViewById(R.id.cb_address_edit_default);
        if (consignee != null) {
            ((TitleBar) findViewById(R.id.tb_address_edit)).setTitle("编辑收货地址");
            nameEdit.setText(consignee.getConsignee());
            mobileEdit.setText(consignee.getMobile());
            addressEdit.setText(consignee.getAddress());
            areaView.setText(consignee.getArea());
            // The default flag is a string, and only "1" checks the box.
            defaultBox.setChecked("1".equals(consignee.getIsDefault()));
        }
        areaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new tap restarts the chain from the top and drops any partial choice; areaCode
                // keeps its old value, but it is sent only once areaLevel reaches 3 again.
                areaText = "";
                areaLevel = 0;
                // An empty parent code asks for the first level.
                presenter.loadAreas("");
            }
        });
        findViewById(R.id.tv_address_edit_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The checks run in screen order, and only the first one that fails shows a toast.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtil.show(this, "请填写收货人");
        } else if (TextUtils.isEmpty(mobileEdit.getText().toString().trim())) {
            ToastUtil.show(this, "请填写手机号码");
        } else if (areaLevel < 3 && consignee == null) {
            ToastUtil.show(this, "请选择所在地区");
        } else if (TextUtils.isEmpty(addressEdit.getText().toString().trim())) {
            ToastUtil.show(this, "请填写详细地址");
        } else {
            // An edit that keeps its region sends no area code.
            presenter.saveAddress(consignee == null ? "" : consignee.getUuid(), nameEdit.getText().toString().trim(),
                    mobileEdit.getText().toString().trim(), areaLevel < 3 ? "" : areaCode,
                    addressEdit.getText().toString().trim(), defaultBox.isChecked() ? "1" : "0");
        }
    }

    @Override
    public void showAreas(AreaListResponse response) {
        // An empty or missing list opens no dialog, so the chain stops at the current level.
        final AreaModel[] areas = response.getAreaList();
        if (areas == null || areas.length == 0) {
            return;
        }
        String[] names = new String[areas.length];
        for (int i = 0; i < areas.length; i++) {
            names[i] = areas[i].getAreaName();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Names are joined with no separator, so a province, city and district become one
                // string in the order they were picked.
                areaText = areaText + areas[which].getAreaName();
                areaCode = areas[which].getAreaCode();
                areaLevel++;
                areaView.setText(areaText);
                // After the third choice no more areas are loaded, and areaCode holds the
                // district's code.
                if (areaLevel < 3) {
                    presenter.loadAreas(areaCode);
                }
            }
        }).show();
    }

    @Override
    public void onAddressChanged() {
        // AddressManageActivity reloads its list when it receives RESULT_OK for this screen.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Address lists are not used on this screen.
     */
    @Override
    public void showAddresses(AddressListResponse response) {
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
