/*
 * Fetches a list of completed orders and shows them as a rolling ticker in a ViewFlipper.
 * getSuccOrderList sends the request, and when ResponseBaseUtils.isSuccess accepts the reply and
 * it has rows, it passes them to updateData. updateData builds one flipper page per row, each
 * holding up to five lines: that row and the next four, wrapping to the start of the list through
 * addNextData. getNameString masks each user name before it is shown.
 */
package com.galrera.framework.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.SuccOrderBean;
import com.galrera.framework.bean.SuccOrderDataBean;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.util.EmptyUtils;

import java.util.List;

import okhttp3.Call;

public class SuccOrderUtils {

    public static void getSuccOrderList(ReqOrderBean reqOrderBean, Context context,
                                        ViewFlipper viewFlipper) {
        try {
            RequestGetOrderInfo.getSuccListData(reqOrderBean, new StringCallback(){
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    if(ResponseBaseUtils.isSuccess(response)){
                        Gson gson = new Gson();
                        // The reply is parsed twice: first as RespCommon inside isSuccess, then
                        // here as SuccOrderDataBean to get the rows.
                        SuccOrderDataBean successDataInfoBean = gson.fromJson(response, SuccOrderDataBean.class);
                        if(successDataInfoBean.getRows() != null
                                && successDataInfoBean.getRows().size() > 0){
                            updateData(successDataInfoBean.getRows(), context, viewFlipper);
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    private static void updateData(List<SuccOrderBean> rows, Context context, ViewFlipper vfSuccFlipper) {
        try {
            if (rows != null && rows.size() > 0) {
                vfSuccFlipper.setVisibility(View.VISIBLE);
                // Flipping starts before any page is added; the pages appended below join the
                // rotation.
                vfSuccFlipper.startFlipping();
                for (int a = 0; a < rows.size(); a++) {
                    SuccOrderBean successOrder = rows.get(a);
                    View itemViewFlipper = View.inflate(context, R.layout.item_flipper_base, null);
                    LinearLayout linearLayout = itemViewFlipper.findViewById(R.id.item_container);
                    //设置第一个
                    View itemView01 = View.inflate(context, R.layout.item_flipper_child_base, null);
                    String succOrderStr = getNameString(successOrder.getUserName()) + "   " + successOrder.getTimes()+ "   " + "购买" + successOrder.getName();
                    ImageView imageViewHead01 = itemView01.findViewById(R.id.item_avatar);
                    TextView order_txt01 = itemView01.findViewById(R.id.item_content);
                    order_txt01.setText(succOrderStr);
                    if(!StringUtils.isEmpty(successOrder.getAvatar())){
                        Glide.with(context).load(successOrder.getAvatar()).into(imageViewHead01);
                    }
                    linearLayout.addView(itemView01);
                    // Adds rows a+1 to a+4 after row a. For 3 rows and a = 2, positions 3, 4, 5
                    // and 6 become rows 0, 1, 2 and 0, so each page still gets five lines when the
                    // list is shorter.
                    for (int b = 1; b < 5; b++) {
                        addNextData(rows, a + b, linearLayout, context);
                    }
                    // Pages are only appended here, never cleared, so calling getSuccOrderList
                    // again on the same flipper adds another full set.
                    vfSuccFlipper.addView(itemViewFlipper);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void addNextData(List<SuccOrderBean> dataLists, int position, LinearLayout linearLayout, Context context) {
        if (dataLists != null && dataLists.size() > 0) {
            SuccOrderBean dataListsNext;
            // True when position is at or past the end. For example, position 4 in a 3-row list
            // reads row 4 % 3 = 1.
            if(position+1 > dataLists.size()){
                // 超出列表时从头循环取
                dataListsNext = dataLists.get(position % dataLists.size());
            }else{
                dataListsNext = dataLists.get(position);
            }
            // A null row is skipped, which leaves that page with fewer than five lines.
            if (dataListsNext != null) {
                View itemView01 = View.inflate(context, R.layout.item_flipper_child_base, null);
                String succOrderStr = getNameString(dataListsNext.getUserName()) + "   " + dataListsNext.getTimes()+ "   " + "购买" + dataListsNext.getName();
                ImageView imageViewHead01 = itemView01.findViewById(R.id.item_avatar);
                TextView order_txt01 = itemView01.findViewById(R.id.item_content);
                order_txt01.setText(succOrderStr);
                if(!StringUtils.isEmpty(dataListsNext.getAvatar())){
                    Glide.with(context).load(dataListsNext.getAvatar()).into(imageViewHead01);
                }
                linearLayout.addView(itemView01);
            }
        }
    }

    /**
     * Keeps the first character and the last two and puts five asterisks between them, whatever
     * the length, so "abcdef" becomes "a*****ef". Names shorter than three characters, empty names
     * and null are returned unchanged.
     */
    private static String getNameString(String userName) {
        String ret = userName;
        if (EmptyUtils.isNotEmpty(userName)) {
            int len = userName.length();
            if (len >= 3) {
                ret = userName.substring(0, 1) + "*****" + userName.substring(len - 2);
            }
        }
        return ret;
    }
}
