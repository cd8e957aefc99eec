/*
 * Lists the customer's addresses through the presenter, rebuilding the adapter and its listener
 * each time showAddresses receives an answer. Setting a default and deleting are sent to the
 * presenter from the row listener. onAddressChanged reloads the list. Adding and editing happen in
 * AddressEditActivity, and the list reloads when that screen returns RESULT_OK. In pick mode
 * (enter_type 1), a tapped row is handed back to the caller.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallanex.MengTai.Adapter.ShopCarPage.AddressManageAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.ShopCartPage.AddressListResponse;
import com.jallanex.MengTai.Model.ShopCartPage.AreaListResponse;
import com.jallanex.MengTai.Model.ShopCartPage.ConsigneeModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.shop.AddressPresenter;
import com.jallanex.MengTai.view.shop.AddressView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 收货地址: the customer's addresses, to add, edit, delete and make the default. Opened with
 * enter_type 1 (from the order page), tapping an address hands it back as the "consignee" extra
 * with result code 9999.
 */
public class AddressManageActivity extends BaseActivity<AddressPresenter> implements AddressView {

    /**
     * A caller that wants the picked address must check for this code, not RESULT_OK.
     */
    public static final int RESULT_CODE_CONSIGNEE = 9999;
    /**
     * The add and edit launches share this code, so onActivityResult reloads after either one.
     */
    private static final int REQUEST_CODE_EDIT = 1;

    private int enterType;
    private AddressManageAdapter adapter;
    private RecyclerView recyclerView;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void initView() {
        // Defaults to 0 when absent, and then a tap on a row returns nothing.
        enterType = getIntent().getIntExtra("enter_type", 0);
        recyclerView = (RecyclerView) findViewById(R.id.rv_address_manage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.tv_address_manage_empty);
        findViewById(R.id.tv_address_manage_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(AddressManageActivity.this, AddressEditActivity.class), REQUEST_CODE_EDIT);
            }
        });
    }

    /**
     * The first fetch; later reloads come from onAddressChanged and onActivityResult.
     */
    @Override
    public void loadData() {
        presenter.loadAddresses();
    }

    @Override
    public void showAddresses(AddressListResponse response) {
        // The listeners below capture this list, so the positions they receive index the same rows
        // the adapter was given.
        final ArrayList<ConsigneeModel> consignees = new ArrayList<>();
        ConsigneeModel defaultConsignee = null;
        if (response.getAddressList() != null) {
            consignees.addAll(Arrays.asList(response.getAddressList()));
        }
        // If more than one entry is flagged "1", the last one becomes the default passed to the
        // adapter; if none is flagged, it stays null.
        for (ConsigneeModel consignee : consignees) {
            if ("1".equals(consignee.getIsDefault())) {
                defaultConsignee = consignee;
            }
        }
        // The empty view shows for a null or zero-length address list.
        emptyView.setVisibility(consignees.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is made on every answer, so each reload binds the listener to the fresh
        // list.
        adapter = new AddressManageAdapter(this, consignees, defaultConsignee);
        adapter.setListener(new AddressManageAdapter.OnAddressActionListener() {
            @Override
            public void onSetDefaultAddress(View v, ConsigneeModel data) {
                // No request is sent when the tapped address is already the default.
                if (!"1".equals(data.getIsDefault())) {
                    presenter.setDefaultAddress(data.getUuid());
                }
            }

            @Override
            public void onEditAddress(View v, ConsigneeModel data) {
                Intent intent = new Intent(AddressManageActivity.this, AddressEditActivity.class);
                intent.putExtra("consignee", data);
                startActivityForResult(intent, REQUEST_CODE_EDIT);
            }

            @Override
            public void onItemSelected(View v, int position) {
                // Outside pick mode a tap does nothing.
                if (enterType == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("consignee", consignees.get(position));
                    // The address goes under the "consignee" extra, the same name
                    // AddressEditActivity reads.
                    setResult(RESULT_CODE_CONSIGNEE, intent);
                    finish();
                }
            }

            @Override
            public void onDeleteItem(View v, final int position) {
                new AlertView("提示", "确定要删除这个地址吗？", "取消", new String[]{"确定"}, null,
                        AddressManageActivity.this, AlertView.Style.Alert, new AlertItemListener() {
                    @Override
                    public void onItemClick(Object o, int which) {
                        // Only which 0, the first entry of the button array, deletes; any other
                        // choice does nothing.
                        if (which == 0) {
                            presenter.deleteAddress(consignees.get(position).getUuid());
                        }
                    }
                }).show();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAddressChanged() {
        // Reloads the whole list after a change, not just one row.
        presenter.loadAddresses();
    }

    /**
     * Area lists are not used on this screen.
     */
    @Override
    public void showAreas(AreaListResponse response) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the edit screen reports RESULT_OK; any other result changes
        // nothing.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            presenter.loadAddresses();
        }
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
