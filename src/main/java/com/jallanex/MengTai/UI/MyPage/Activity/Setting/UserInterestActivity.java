/*
 * Lets the user pick interest tags grouped in a RecyclerView and saves the chosen tags. The
 * presenter delivers the groups through showInterests. That seeds selectionMap with one list of
 * selected flags per group, keyed by the group's index in tagList, and hands the groups to the
 * adapter. Each tag toggle in the adapter replaces that group's flag list and recounts the title.
 * The save button walks the same map alongside tagList, so map keys and flag positions must line
 * up with tagList indices and each group's tags array.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Adapter.MyPage.UserInterestListAdapter;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.TagListModel;
import com.jallanex.MengTai.Model.Mine.TagsModel;
import com.jallanex.MengTai.Model.Mine.UserInterestResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.login.UserInterestPresenter;
import com.jallanex.MengTai.view.login.UserInterestView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInterestActivity extends BaseActivity implements UserInterestView{

    @BindView(R.id.rcy_user_interest_content)
    RecyclerView rcy_user_interest_content;
    @BindView(R.id.tv_user_interest_save)
    TextView tv_user_interest_save;
    @BindView(R.id.tb_user_interest)
    TitleBar tb_user_interest;

    private int totalNum;
    private int selectedCount;
    /**
     * Filled from the response's total and selectable counts in showInterests.
     */
    private int canSelectNum;
    private UserInterestListAdapter adapter;
    private ArrayList<TagListModel> tagList;
    /**
     * Keyed 0..n-1 by group index in tagList; each list holds one flag per tag in that group's
     * tags array, in the same order. Both counting loops read keys 0..size-1, so the keys must
     * stay contiguous from 0.
     */
    private Map<Integer,List<Boolean>> selectionMap=new HashMap<>();

    @Override
    protected BasePresenter createPresenter() {
        // Goes through the protected factory below, so a subclass can supply a different
        // UserInterestPresenter.
        return createInterestPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_interest;
    }

    protected UserInterestPresenter createInterestPresenter(){
        return new UserInterestPresenter();
    }

    @Override
    public void initViews() {
        rcy_user_interest_content.setLayoutManager(new LinearLayoutManager(this));
        adapter=new UserInterestListAdapter(this);
        rcy_user_interest_content.setAdapter(adapter);
        //禁止嵌套滑动
        rcy_user_interest_content.setNestedScrollingEnabled(false);
        // Called by the adapter with a group's full flag list after one of its tags changes.
        adapter.setTagCheckedListener(new UserInterestListAdapter.OnSelectionChangeListener(){
            @Override
            public void onTagChecked(List<Boolean> selectionList, int position) {
                selectionMap.remove(position);
                // Replaces only the changed group's flags; the other groups keep their last
                // reported state.
                selectionMap.put(position,selectionList);
                int size=selectionMap.size();
                // Recounts every selected flag in all groups rather than adjusting by one. For
                // example, groups [true,false] and [true,true] give 3, and the title becomes "3)".
                int totalCount=0;
                for (int i=0;i<size;i++){
                    int itemSize=selectionMap.get(i).size();
                    for (int j=0;j<itemSize;j++){
                        if (selectionMap.get(i).get(j)){
                            totalCount++;
                        }
                    }
                }
                tb_user_interest.setTitle(totalCount+")");
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListeners() {
        tv_user_interest_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the uuid of every flagged tag as "uuidA,uuidB," by matching map indices
                // to tagList and the tags array.
                StringBuffer selection=new StringBuffer();
                for (int i=0;i<selectionMap.size();i++){
                    for (int j=0;j<selectionMap.get(i).size();j++){
                        if (selectionMap.get(i).get(j)){
                            selection.append(tagList.get(i).getTags()[j].getUuid());
                            selection.append(",");
                        }
                    }
                }
                // Strips the trailing comma, so "a,b," is sent as "a,b". When nothing is selected,
                // an empty string is sent.
                if (selection.length()>0){
                    ((UserInterestPresenter) presenter).saveUserInterest(selection.substring(0,selection.length()-1));
                }else{
                    ((UserInterestPresenter) presenter).saveUserInterest("");
                }
            }
        });
    }

    @Override
    public void showInterests(UserInterestResponse response) {
        // A null response changes nothing, including the title.
        if (response!=null){
            totalNum=response.getTotalNum();
            canSelectNum=response.getCanSelectNum();
            TagListModel[] tagListModels=response.getTagList();
            // When the tag list is null or empty, the previous tagList, map and adapter data stay
            // as they were, but the title is still updated below.
            if (null!=tagListModels&&tagListModels.length>0){
                tagList=new ArrayList<>();
                Collections.addAll(tagList,tagListModels);
                for (int i=0;i<tagList.size();i++){
                    ArrayList<Boolean> headSelectedList=new ArrayList<>();
                    // A group whose tags are null still gets an empty flag list, so its map key
                    // exists and the count and save loops skip it.
                    if (tagList.get(i).getTags()!=null){
                        TagsModel[] tagsModels=tagList.get(i).getTags();
                        for (TagsModel tag:tagsModels){
                            headSelectedList.add(tag.isIsSelect());
                        }
                    }
                    // Initial flags come from each tag's server-side selected state, so the save
                    // string includes tags the user did not touch.
                    selectionMap.put(i,headSelectedList);
                }
                adapter.setTagList(tagList);
            }
            // The initial title uses the server's selected count; later titles come from the
            // recount in the adapter listener.
            tb_user_interest.setTitle(response.getSelectedNum()+")");
        }
    }

    @Override
    public void onSaveSuccess() {
        ToastUtil.show(this,"");
        // Result code 1 equals Activity.RESULT_FIRST_USER; the caller sees it in its
        // onActivityResult before this screen closes.
        setResult(1);
        this.finish();
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showLoading() {
        // Loading state is shown and hidden through BaseActivity's progress dialog helpers.
        this.getProgressDialog();
    }

    @Override
    public void hideLoading() {
        this.dismissProgressDialog();
    }

    @Override
    public void showToast(String s) {
        ToastUtil.show(this,s);
    }

}
