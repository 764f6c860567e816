/*
 * Shows a bottom dialog listing the installed app stores and, on a tap, opens this app's details
 * page in the chosen store. showEvaluateDialog narrows the given market list, or
 * AppMarketUtils.marketList when none is given, to installed packages. It passes that list to
 * EvaluateAdapter in a four-column grid and routes the adapter's item clicks to evaluate().
 * evaluate() tries the market's main package, then its second package, and its result decides
 * whether the dialog closes or a toast is shown.
 */
package com.galrera.framework.component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.galrera.framework.R;
import com.galrera.framework.base.AppMarketUtils;
import com.galrera.framework.base.BaseUtils;
import com.galrera.framework.bean.AppMarketBaseBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDialogUtil {
    public static void showEvaluateDialog(final Context context, List<AppMarketBaseBean> list) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_evaluate_base,
                null, false);
        // appList, not list, is what the adapter shows and what click positions index into, so
        // both uses must refer to this same list.
        List<AppMarketBaseBean> appList = new ArrayList<>();
        // A null or empty list falls back to the shared AppMarketUtils.marketList; only the local
        // parameter is reassigned.
        if (list == null || list.size() == 0) {
            list = AppMarketUtils.marketList;
        }
        // 只保留手机上已安装的应用市场
        for (AppMarketBaseBean bean : list) {
            if (BaseUtils.isPackageExist(context, bean.getPkgName())) {
                appList.add(bean);
            }
        }
        TextView cancelTxt = contentView.findViewById(R.id.evaluate_cancel_base);
        cancelTxt.setOnClickListener(view -> {
            dialog.dismiss();
        });
        RecyclerView mRecyclerView = contentView.findViewById(R.id.evaluate_rec_view_base);
        LinearLayout nodataLayout = contentView.findViewById(R.id.evaluate_nodata_item);
        LinearLayout dataLayout = contentView.findViewById(R.id.evaluate_data_item);
        // With no installed market, the no-data layout is shown instead of the grid; the adapter
        // is still attached but has zero items.
        if (appList.size() > 0) {
            nodataLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
        } else {
            nodataLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        EvaluateAdapter evaluateAdapter = new EvaluateAdapter(context, appList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(evaluateAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        evaluateAdapter.setOnItemClickListener(position -> {
            try {
                // This guards against positions outside appList, such as RecyclerView.NO_POSITION
                // (-1), which getAdapterPosition returns when the holder is no longer bound.
                if (position >= 0 && position < appList.size()) {
                    AppMarketBaseBean appMarketBean = appList.get(position);
                    try {
                        // evaluate returns false when the main package fails and no second package
                        // starts, so a false result and an exception show the same toast.
                        if (evaluate(appMarketBean, context)) {
                            dialog.dismiss();
                        } else {
                            Toast.makeText(context, "手机未安装此应用市场", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "手机未安装此应用市场", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.setContentView(contentView);
        // The layout params are read after setContentView because the view, inflated with a null
        // parent, has none before it is attached; the width is then set to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        // The window is placed at the bottom edge and given the bottom-dialog animation style
        // before show().
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    private static boolean evaluate(AppMarketBaseBean appMarketBean, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + BaseUtils.getPackageName(context)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(appMarketBean.getPkgName());
            context.startActivity(intent);
            return true;

        } catch (Exception e) {
            if (!StringUtils.isEmpty(appMarketBean.getPkgName2())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + BaseUtils.getPackageName(context)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(appMarketBean.getPkgName2());
                    context.startActivity(intent);
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Grid adapter over the filtered market list; each cell shows a name and an icon, and a tap
     * reports the cell's adapter position to the listener set by showEvaluateDialog.
     */
    static class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.RecyclerViewHolder> {
        private Context mcontext;
        private List<AppMarketBaseBean> mList;
        private OnItemClickListener onItemClickListener;
        private int currentPosition = 0;

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        public EvaluateAdapter(Context context, List<AppMarketBaseBean> mList) {
            this.mcontext = context;
            this.mList = mList;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_evaluate_base, null);
            final RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
            try {
                viewHolder.evaluate_item_container_base.setOnClickListener(view1 -> {
                    // The position is read at click time rather than captured at creation because
                    // one holder is reused for different rows.
                    currentPosition = viewHolder.getAdapterPosition();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(currentPosition);
                    }
                    notifyDataSetChanged();
                });
            } catch (Exception e) {

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
            try {
                AppMarketBaseBean baseBean = mList.get(i);
                viewHolder.evaluate_item_txt_base.setText(baseBean.getName());
                // Glide loads an Integer as a drawable resource id; any exception while binding a
                // row is caught and logged, so one bad row does not stop the others from binding.
                Glide.with(mcontext).load(Integer.valueOf(baseBean.getImg())).into(viewHolder.evaluate_item_img_base);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class RecyclerViewHolder extends RecyclerView.ViewHolder {

            private LinearLayout evaluate_item_container_base;
            private ImageView evaluate_item_img_base;
            private TextView evaluate_item_txt_base;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                evaluate_item_container_base = itemView.findViewById(R.id.evaluate_item_container_base);
                evaluate_item_img_base = itemView.findViewById(R.id.evaluate_item_img_base);
                evaluate_item_txt_base = itemView.findViewById(R.id.evaluate_item_txt_base);
            }
        }
    }
}
