/*
 * Shows the user's saved news items in a swipeable list, opens an item through its stored URL and
 * deletes one when its row is swiped. onCreate binds the views, sets the title, wires the
 * listeners, starts the first fetch with processLoading and then installs the swipe menu.
 * processLoading decides which of three views is shown: the list, the empty-state layout or the
 * retry panel. After a successful delete, processDeleteCollect calls processLoading again, so the
 * list and its adapter are rebuilt from the server rather than edited in place. Both requests run
 * on the IO scheduler and deliver their results on the main thread, where the views are changed.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.usercenter.adapter.FavouriteNewsAdapter;
import cn.fenrator.dcb.usercenter.api.FavoriteApi;
import cn.fenrator.dcb.usercenter.vo.MyFavouriteDeleteResp;
import cn.fenrator.dcb.usercenter.vo.MyFavouriteResp;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The RouterActivity value is the route name this screen is registered under.
 */
@RouterActivity("favouriteNews")
public class FavouriteNewsActivity extends NavBaseActivity {


    /** 文本信息:我的收藏 */
    @BindView(R.id.txNickName)
    TextView tvNavTitle;

    /** 全局信息：收藏列表 */
    @BindView(R.id.iv5M)
    SwipeMenuListView listViewFavourite;

    /**
     * Empty-state layout, made visible only when a successful fetch returns no items.
     */
    @BindView(R.id.ivYS)
    RelativeLayout relativeLayoutMyFavouriteEmpty;

    /**
     * Retry panel, shown after a failed fetch and hidden again whenever a fetch starts.
     */
    @BindView(R.id.tx5M)
    View retryGetData;

    /** 新闻列表适配器 */
    private FavouriteNewsAdapter favouriteNewsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(cn.fenrator.useraccount.R.layout.activity_favourite_news);

        // Binding must come before initData and setListener, because both read the bound view
        // fields and would find them null otherwise.
        ButterKnife.bind(this);

        initData();

        setListener();

        // The fetch can start before the swipe menu is configured because its callbacks are
        // delivered on the main thread only after onCreate has returned.
        processLoading();

        // Each row gets two actions: a zero-width "Open" item that holds index 0 but takes no
        // space, and a 60dp red delete item at index 1, which is why the click handler acts only
        // on index 1.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
                // set item width
                openItem.setWidth(dp2px(0));
                // set item title
                openItem.setTitle("Open");
                // set item title fontsize
                openItem.setTitleSize(0);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(60));
                // set a icon
                deleteItem.setIcon(cn.fenrator.useraccount.R.drawable.delete_opacity);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listViewFavourite.setMenuCreator(creator);

        // position is the row in the adapter, and index is the item's place in that row's menu as
        // built above; index 0 is the hidden item and does nothing.
        listViewFavourite.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        break;
                    case 1:
                        // 删除
                        MyFavouriteResp.DataBean item = favouriteNewsAdapter.getItem(position);
                        processDeleteCollect(item);
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public void initNavWidgets() {

    }

    @Override
    public void initData() {
        tvNavTitle.setText("我的收藏");
    }

    @Override
    public void setListener() {
        // Tapping a row passes the item's URL straight to the router, so each saved item's URL
        // must be a route the router can resolve.
        listViewFavourite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyFavouriteResp.DataBean item = (MyFavouriteResp.DataBean) parent.getAdapter().getItem(position);

                String url = item.getUrl();
                Router.startActivity(FavouriteNewsActivity.this, url);
            }
        });


        //重新请求数据
        findViewById(cn.fenrator.useraccount.R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry simply reruns the whole fetch, and its onStart hides the retry panel and
                // shows the list again.
                processLoading();
            }
        });
    }

    /**
     * Fetches the full favourite list and sets which view is visible. onStart shows the list and
     * hides the retry panel, and onError does the reverse. On status 200, onNext builds a new
     * adapter and chooses between the list and the empty layout. Any other status only shows the
     * server message and leaves the previous adapter and views as they were.
     */
    private void processLoading() {


        // A new service is created on each call; nothing is kept between fetches.
        FavoriteApi favoriteApi = ApiServiceFactory.createDcbService(FavoriteApi.class);

        Observable<MyFavouriteResp> observable = favoriteApi.myFavorite();

        // The network call runs on the IO scheduler and the callbacks on the main thread, which
        // the view changes below require.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyFavouriteResp>() {

                    @Override
                    public void onStart() {
                        super.onStart();

                        // onStart runs on the subscribing thread before the request is sent, so
                        // the dialog appears at once.
                        showLoadingDialog();

                        // 隐藏重新加载按钮,显示数据列表
                        retryGetData.setVisibility(View.GONE);
                        listViewFavourite.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onCompleted() {
                        // The dialog is hidden both here and in onError, because a stream ends
                        // through exactly one of them.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();

                        Logger.w(ExceptionUtil.convertExcpetionToString(e));

                        // 隐藏数据列表,显示重新加载按钮
                        retryGetData.setVisibility(View.VISIBLE);
                        listViewFavourite.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(MyFavouriteResp favouriteResp) {

                        // 200 is the only status treated as success; any other status shows the
                        // server's msg and leaves the current list untouched.
                        if(favouriteResp.getStatus() != 200) {
                            Toast.makeText(FavouriteNewsActivity.this, favouriteResp.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            favouriteNewsAdapter = new FavouriteNewsAdapter(FavouriteNewsActivity.this, cn.fenrator.useraccount.R.layout.list_item_favourite_news, favouriteResp.getData());

                            listViewFavourite.setAdapter(favouriteNewsAdapter);

                            // 显示列表或是数据为空的提示
                            if(favouriteResp.getData() == null || favouriteResp.getData().size() == 0) {
                                listViewFavourite.setVisibility(View.INVISIBLE);
                                relativeLayoutMyFavouriteEmpty.setVisibility(View.VISIBLE);
                            } else {
                                listViewFavourite.setVisibility(View.VISIBLE);
                                relativeLayoutMyFavouriteEmpty.setVisibility(View.INVISIBLE);
                            }

                        }
                    }
                });
    }

    @OnClick(R.id.ibLeft)
    public void onClick() {
        finish();
    }

    /**
     * Deletes one favourite by its id and then reloads the whole list instead of removing the row
     * locally, so the list shown follows the server state.
     */
    private void processDeleteCollect(MyFavouriteResp.DataBean item) {

        FavoriteApi favoriteApi = ApiServiceFactory.createDcbService(FavoriteApi.class);

        Observable<MyFavouriteDeleteResp> observable = favoriteApi.deleteNews(item.getId());

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyFavouriteDeleteResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        // Network or parsing failures get a generic busy message, while refusals
                        // from the server arrive through onNext with their own message.
                        Toast.makeText(FavouriteNewsActivity.this, "系统繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(MyFavouriteDeleteResp newsDeleteResp) {

                        // A non-200 status shows the server message and keeps the list; 200
                        // confirms the delete and calls processLoading, which opens the loading
                        // dialog again for the refresh.
                        if(newsDeleteResp.getStatus() != 200) {
                            Toast.makeText(FavouriteNewsActivity.this, newsDeleteResp.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FavouriteNewsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            processLoading();
                        }
                    }
                });
    }

    /**
     * Converts density-independent pixels to whole pixels using the current display density and
     * drops the fraction: at density 2.0, 60dp gives 120px; at 1.5 it gives 90px; 0 always gives
     * 0.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
