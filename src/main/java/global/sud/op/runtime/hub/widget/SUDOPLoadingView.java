/*
 * Builds a white loading screen in code: a 91dp square container holds the round game icon under a
 * spinning RotatingRingView, and the bold game name sits centred below it. setGameMetaInfo fills
 * in the name and icon once the game's PackageInfo is known. The container's top margin starts at
 * a fixed value. It is then recomputed on every measure and layout as 32% of this view's measured
 * height, which keeps the ring at the same relative height on any screen size.
 */
package global.sud.op.runtime.hub.widget;

import imageloader.ImageLoader;

import dimension.DimensionUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.annotation.NonNull;

import global.sud.base.utils.SUDTextUtils;
import global.sud.gi.core.view.round.SUDRoundedImageView;

import app.gameinfo.PackageInfo;

public class SUDOPLoadingView extends RelativeLayout {

    public final FrameLayout ringContainer;
    public final SUDRoundedImageView iconView;
    public final TextView nameView;

    public SUDOPLoadingView(@NonNull Context context) {
        super(context);

        this.setBackgroundColor(Color.WHITE);

        //转圈圈的容器
        ringContainer = new FrameLayout(context);
        // The generated id is needed because the name label's BELOW rule refers to the container
        // by id.
        ringContainer.setId(View.generateViewId());
        int ringSize = DimensionUtils.dp(context, 91);
        LayoutParams ringLp = new LayoutParams(ringSize, ringSize);
        ringLp.addRule(CENTER_HORIZONTAL);
        // Initial offset of 260dp, rounded to the nearest pixel; the proportional margin replaces
        // it on the first onMeasure.
        ringLp.topMargin = (int) (260 * context.getResources().getDisplayMetrics().density + 0.5f);
        addView(ringContainer, ringLp);

        //游戏图标
        iconView = new SUDRoundedImageView(context);
        iconView.setScaleType(ScaleType.CENTER_CROP);
        iconView.setOval(true);
        LayoutParams iconLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int margin = DimensionUtils.dp(context, 5);
        // A 5dp inset on every side keeps the icon inside the ring, which fills the whole
        // container; with the ring's 3dp default stroke, a 2dp gap remains.
        iconLp.leftMargin = iconLp.rightMargin = iconLp.topMargin = iconLp.bottomMargin = margin;
        ringContainer.addView(iconView, iconLp);

        //转圈圈
        RotatingRingView ringView = new RotatingRingView(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ringContainer.addView(ringView, layoutParams);

        //游戏名字
        nameView = new TextView(context);
        int nameSize = 20;
        nameView.setTextSize(nameSize);
        nameView.setTextColor(Color.parseColor("#303133"));
        nameView.setTypeface(null, Typeface.BOLD);
        nameView.setGravity(Gravity.CENTER); // 文字居中
        LayoutParams nameLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameLp.topMargin = DimensionUtils.dp(context, 20);
        // Placing the name below the container, rather than at a fixed offset, makes it follow the
        // container when the margin is recomputed.
        nameLp.addRule(RelativeLayout.BELOW, ringContainer.getId());
        nameLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(nameView, nameLp);
    }

    public void setGameMetaInfo(PackageInfo appMeta) {
        // Null metadata leaves the view unchanged.
        if (appMeta == null) {
            return;
        }
        nameView.setText(SUDTextUtils.getLanguageText(appMeta.gameName));
        // The icon loads only when the string is non-empty; otherwise the image view keeps
        // whatever it already shows.
        if (!TextUtils.isEmpty(appMeta.gameIcon)) {
            ImageLoader.with(getContext()).load(appMeta.gameIcon).into(iconView);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        double proportion = 0.32;
        // Example: a measured height of 2000px gives a margin of 640px; the cast drops any
        // fraction.
        int ringTopMargin = (int) (getMeasuredHeight() * proportion);
        MarginLayoutParams ringLp = (MarginLayoutParams) ringContainer.getLayoutParams();
        // Layout params are reassigned only on a real change, because setLayoutParams requests
        // another layout pass and doing it every time would loop.
        if (ringTopMargin != ringLp.topMargin) {
            ringLp.topMargin = ringTopMargin;
            ringContainer.setLayoutParams(ringLp);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        double proportion = 0.32;
        // Repeats the calculation after layout with the measured height, so a change missed during
        // measure is still applied.
        int ringTopMargin = (int) (getMeasuredHeight() * proportion);
        MarginLayoutParams ringLp = (MarginLayoutParams) ringContainer.getLayoutParams();
        if (ringTopMargin != ringLp.topMargin) {
            ringLp.topMargin = ringTopMargin;
            ringContainer.setLayoutParams(ringLp);
        }
    }
}
