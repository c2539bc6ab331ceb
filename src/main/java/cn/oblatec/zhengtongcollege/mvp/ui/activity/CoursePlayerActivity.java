/*
 * Plays one course, video or audio, and shows its detail panel with like, collect, download and
 * comment actions. Launch extras are injected in initView before the layout is chosen. initData
 * then either asks the presenter for course details or, for a local file, starts the player at
 * once. Presenter replies arrive through the CoursePlayerContract.View callbacks, which fill the
 * panel, start the player through initVideoPlayer and keep the like and collect flags in step.
 * Playback follows the activity lifecycle: onPause reports the position as an event, onResume
 * resumes, and onDestroy releases the player once it has played.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.AppConstant;
import cn.oblatec.zhengtongcollege.app.DataBaseHelper;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportActivity;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerCoursePlayerComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.CoursePlayerContract;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CommentBean;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseDetailBean;
import cn.oblatec.zhengtongcollege.mvp.model.entity.DaoSession;
import cn.oblatec.zhengtongcollege.mvp.model.entity.DownloadInfo;
import cn.oblatec.zhengtongcollege.mvp.model.entity.DownloadInfoDao;
import cn.oblatec.zhengtongcollege.mvp.presenter.CoursePlayerPresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.widget.SampleCoverVideo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CoursePlayerActivity extends BaseSupportActivity<CoursePlayerPresenter> implements CoursePlayerContract.View {

    /**
     * Filled from launch extras in initView. mType picks the layout and player setup (1 video, 2
     * audio), mCourseExitTime is a resume position in seconds, and isLocal skips the server
     * request and the URL prefixing.
     */
    int mCourseId;
    int mType;
    String mUrl;
    String mName;
    String mImage;
    int mCourseExitTime;
    boolean isLocal;
    int from;
    @BindView(R.id.player)
    StandardGSYVideoPlayer mVideoPlayer;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_visit_num)
    TextView mTvVisitNum;
    @BindView(R.id.ll_download)
    LinearLayout mLlDownload;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_all_comment)
    TextView mTvAllComment;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_download)
    TextView mTvDownload;

    /**
     * Read from preferences only for remote courses; it stays 0 when isLocal is set, and that 0
     * goes into likes, comments and download records.
     */
    private int mUserId;
    /**
     * Created only for video courses, so every use is null-checked; audio courses never rotate.
     */
    private OrientationUtils orientationUtils;
    /**
     * Becomes true on the first onPrepared and is never reset; it gates configuration handling and
     * the release in onDestroy.
     */
    private boolean isPlay;
    private boolean isPause;
    private List<Comment> mEventList;
    /**
     * Server flags where 0 means not liked or not stored and any other value counts as set. Clicks
     * send the opposite state, and the flag flips only when the reply comes back.
     */
    private int isPraise;
    private int isStore;
    /**
     * Session value from the details reply, sent back with the exit time in onPause; it is null
     * until details arrive.
     */
    private String mCourseSession;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCoursePlayerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Injection has to run first because mType, read just below, comes from the extras; an
        // unknown type falls back to the video layout.
        ARouter.getInstance().inject(this);
        //课程类型(1:视频,2:音频)
        if (mType == 1)
            return R.layout.activity_course_video_player;
        else if (mType == 2)
            return R.layout.activity_course_audio_player;
        else
            return R.layout.activity_course_video_player;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Remote courses start the player only after refreshCourseDetails supplies the URL. Local
        // ones hide the detail panel and start at once with the URL from the extras.
        if (!isLocal) {
            mUserId = (int) SpUtils.get(mContext, "user_id", 0);
            mPresenter.getCourseDetails(mCourseId, mUserId);
        } else {
            mLlContainer.setVisibility(View.GONE);
            initVideoPlayer();
        }
        // Looks up a stored download record for this course; greenDAO's unique() gives null when
        // none matches.
        DownloadInfo info = DataBaseHelper.getDataBaseHelper().getDaoSession().getDownloadInfoDao()
                .queryBuilder()
                .where(DownloadInfoDao.Properties.CourseId.eq(mCourseId))
                .unique();
        if (info != null) {
            int downloadId = info.getDownloadId();
            int status = FileDownloader.getImpl().getStatusIgnoreCompleted(downloadId);
            // No running task is known for this download id.
            if (status == FileDownloadStatus.INVALID_STATUS) {
                // A record with no running task is shown as already added, and the button is
                // disabled so the course cannot be queued again from here.
                mTvDownload.setText("已添加");
                mLlDownload.setEnabled(false);
            }
        }
    }

    private void initVideoPlayer() {
        // Types other than 1 and 2 take neither branch below, so they get no back handler, no
        // thumbnail and no orientation helper.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        mVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);


        //课程类型(1:视频,2:音频)
        if (mType == 1) {
            // Remote video gets a cover thumbnail loaded by Glide from mImage; local playback has
            // none.
            if (!isLocal) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(mContext).load(mImage).into(imageView);
                gsyVideoOption.setThumbImageView(imageView);
            }

            mVideoPlayer.getBackButton().setOnClickListener(v -> onBackPressedSupport());

            mVideoPlayer.getFullscreenButton().setOnClickListener(v -> {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                mVideoPlayer.startWindowFullscreen(mContext, true, true);
            });

            gsyVideoOption.setRotateViewAuto(true);
            // This single instance is shared with the fullscreen button, the lock listener,
            // onBackPressedSupport and onConfigurationChanged.
            orientationUtils = new OrientationUtils(this, mVideoPlayer);
            //设置旋转
            orientationUtils.setEnable(false);
        } else if (mType == 2) {
            // The audio layout's player view must be a SampleCoverVideo, otherwise this cast
            // throws ClassCastException.
            SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) mVideoPlayer;
            //加载封面
            sampleCoverVideo.loadCoverImage(mImage, R.mipmap.ic_launcher);
            // A very large dismiss time keeps the controls from hiding during audio playback.
            gsyVideoOption.setDismissControlTime(1999999999);
            gsyVideoOption.setRotateViewAuto(false);

            ImageView iv_back = findViewById(R.id.iv_back);
            iv_back.setOnClickListener(view -> onBackPressedSupport());
        }

        // Remote URLs without "http" anywhere in them are treated as relative and get the fixed
        // host prefixed; for example "/video/7.mp4" becomes that host followed by "/video/7.mp4".
        // Local paths are left untouched.
        if (!isLocal && !mUrl.contains("http"))
            mUrl = "http://course-host.example" + mUrl;
        // The saved exit time is in seconds and the player seeks in milliseconds, so 90 becomes
        // 90000; 0 means start from the beginning.
        if (mCourseExitTime != 0)
            gsyVideoOption.setSeekOnStart(mCourseExitTime * 1000);
        // Options are collected on the builder and applied only by build below, so every setting
        // must be placed before that call.
        gsyVideoOption.setIsTouchWiget(true)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(mUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(mName)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        if (orientationUtils != null)
                            orientationUtils.setEnable(true);
                        // Marks playback as started so onConfigurationChanged and onDestroy act on
                        // the player.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Indexes 0 and 1 are read without a length check, so this relies on the
                        // player passing at least two extra arguments.
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);         //title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);         //当前非全屏player
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            // Locking the player disables rotation and unlocking re-enables it; nothing happens
            // for audio, which has no orientation helper.
            if (orientationUtils != null) {
                //配合下方的onConfigurationChanged
                orientationUtils.setEnable(!lock);
            }
        });

        gsyVideoOption.build(mVideoPlayer);

        // Starts loading mUrl right away; for remote courses this runs only after the details
        // reply has set the URL.
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // If the player was in a fullscreen window, only that window is closed and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Launches with from == 1 post an event tagged refresh_h5 before leaving, so subscribers
        // to that tag learn the player is closing.
        if (from == 1)
            EventBus.getDefault().post(1, "refresh_h5");
        super.onBackPressedSupport();
    }

    @Override
    protected void onResume() {
        // Resumes playback through getCurrentPlayer; isPause is cleared afterwards so
        // configuration changes are handled again.
        mVideoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        // Only remote courses report progress: a Course event tagged course_exit_time carries
        // user, course, session and the position in whole seconds, read before the player pauses,
        // e.g. 95500 ms becomes 95.
        if (!isLocal) {
            Course course = new Course();
            course.setUserId(mUserId);
            course.setCourseId(mCourseId);
            course.setCourseExitTime((int) mVideoPlayer.getCurrentPositionWhenPlaying() / 1000);
            course.setCourseSession(mCourseSession);

            EventBus.getDefault().post(course, "course_exit_time");
        }
        mVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        // Setting isPause after pausing makes onConfigurationChanged ignore rotations while the
        // activity is in the background.
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if it ever prepared, while the orientation helper's listener
        // is released whenever one was created.
        if (isPlay && mVideoPlayer != null) {
            mVideoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is passed to the player only while it is playing and not paused, with the same
        // two hide flags as the fullscreen button.
        if (isPlay && !isPause) {
            mVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @OnClick({R.id.ll_like, R.id.ll_collect, R.id.ll_download, R.id.tv_all_comment, R.id.tv_send_comment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                // Sends the opposite of the current flag: 0 requests a like (1), anything else an
                // unlike (0); isPraise itself changes only in doLike.
                if (isPraise == 0)
                    mPresenter.like(mUserId, 1, mCourseId);
                else
                    mPresenter.like(mUserId, 0, mCourseId);
                break;
            case R.id.ll_collect:
                // Same toggle for collecting, with isStore updated in doCollect.
                if (isStore == 0)
                    mPresenter.collect(mUserId, 1, mCourseId);
                else
                    mPresenter.collect(mUserId, 0, mCourseId);
                break;
            case R.id.ll_download:
                // Each tap builds a new queue with a single task; the listener drives the button
                // label and writes the download record.
                FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Disabling here blocks further taps until error re-enables the button.
                        mTvDownload.setText("已添加");
                        mLlDownload.setEnabled(false);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Only a completed download writes a DownloadInfo row. insertOrReplace
                        // overwrites any row with the same key, and this row is what initData
                        // finds on the next launch.
                        DaoSession daoSession = DataBaseHelper.getDataBaseHelper().getDaoSession();
                        DownloadInfo downloadInfo = new DownloadInfo();
                        downloadInfo.setDownloadId(task.getId());
                        downloadInfo.setUserId(mUserId);
                        downloadInfo.setCourseId(mCourseId);
                        downloadInfo.setName(mName);
                        downloadInfo.setUrl(task.getUrl());
                        downloadInfo.setType(mType);
                        downloadInfo.setLocalPath(task.getPath() + task.getFilename());
                        downloadInfo.setReadLength(task.getSmallFileSoFarBytes());
                        downloadInfo.setContentLength(task.getSmallFileTotalBytes());
                        downloadInfo.setIsComplete(true);
                        daoSession.insertOrReplace(downloadInfo);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // The button is given back so the download can be tried again.
                        mTvDownload.setText("下载");
                        mLlDownload.setEnabled(true);
                        ArmsUtils.snackbarText("下载失败");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });

                //失败重试的次数
                queueSet.setAutoRetryTimes(1);
                // setPath with true marks Save_video_path as a directory, so the library chooses
                // the file name.
                queueSet.downloadTogether(
                        FileDownloader.getImpl().create(mUrl).setPath(AppConstant.Download.Save_video_path, true)
                );
                // Nothing runs until start, and the retry count set above applies to the task.
                queueSet.start();
                break;
            case R.id.tv_all_comment:
                // Opens the full comment list for this course by route path.
                ARouter.getInstance().build("/app/CommentMore")
                        .withInt("courseId", mCourseId)
                        .navigation();
                break;
            case R.id.tv_send_comment:
                String content = mEtComment.getText().toString().trim();
                // Content is trimmed first, so whitespace-only input is refused with a message;
                // mUserId is 0 for local courses.
                if (!TextUtils.isEmpty(content)) {
                    Comment comment = new Comment();
                    comment.setUserId(mUserId);
                    comment.setRefId(mCourseId);
                    comment.setContent(content);
                    mPresenter.sendComment(comment);
                } else
                    ArmsUtils.snackbarText("评论内容不能为空");
                break;
        }
    }

    @Override
    public void refreshCourseDetails(CourseDetailBean bean) {
        // Server values replace those from the extras before the player starts, so a remote course
        // plays the URL, name, cover and resume time from the reply.
        mUrl = bean.getCourse().getUrl();
        mName = bean.getCourse().getName();
        mImage = bean.getCourse().getImage();
        mCourseExitTime = bean.getCourse().getCourseExitTime();
        initVideoPlayer();
        int visitNum = bean.getCourse().getVisitNum();
        mTvVisitNum.setText(visitNum + "");
        isPraise = bean.getCourse().getIsPraise();
        if (isPraise == 0)
            Glide.with(mContext).load(R.mipmap.ic_like).into(mIvLike);
        else
            Glide.with(mContext).load(R.mipmap.ic_liked).into(mIvLike);
        isStore = bean.getCourse().getIsStore();
        if (isStore == 0)
            Glide.with(mContext).load(R.mipmap.ic_collect).into(mIvCollect);
        else
            Glide.with(mContext).load(R.mipmap.ic_collected).into(mIvCollect);
        // isDown 0 hides the download entry, 1 shows it, and any other value leaves the layout's
        // default visibility.
        int isDown = bean.getCourse().getIsDown();
        if (isDown == 0)
            mLlDownload.setVisibility(View.GONE);
        else if (isDown == 1)
            mLlDownload.setVisibility(View.VISIBLE);
        String desc = bean.getCourse().getDesc();
        if (!TextUtils.isEmpty(desc))
            mTvDesc.setText(desc);
        else
            mTvDesc.setText("暂无简介");
        // Only the first comment is previewed, and the label shows the total; three comments give
        // a count of 3 in brackets. A null first entry leaves the preview and label unchanged.
        mEventList = bean.getEventList();
        if (mEventList == null || mEventList.isEmpty())
            mTvAllComment.setText("暂无评论");
        else {
            Comment comment = mEventList.get(0);
            if (comment != null) {
                Glide.with(mContext).load(comment.getPhoto())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIvAvatar);
                mTvName.setText(comment.getUserName());
                mTvTime.setText(comment.getCreateTime());
                mTvComment.setText(comment.getContent());

                mTvAllComment.setText("查看所有评论（" + mEventList.size() + "）");
            }
        }
        // Set after the player starts, so onPause events carry the session only once this reply
        // has been handled.
        mCourseSession = bean.getCourse().getCourseSession();
    }

    @Override
    public void refreshComments(CommentBean bean) {
        // Same preview logic as in refreshCourseDetails, used after a new comment is posted.
        mEventList = bean.getEventList();
        if (mEventList == null || mEventList.isEmpty())
            mTvAllComment.setText("暂无评论");
        else {
            Comment comment = mEventList.get(0);
            if (comment != null) {
                Glide.with(mContext).load(comment.getPhoto())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIvAvatar);
                mTvName.setText(comment.getUserName());
                mTvTime.setText(comment.getCreateTime());
                mTvComment.setText(comment.getContent());

                mTvAllComment.setText("查看所有评论（" + mEventList.size() + "）");
            }
        }
    }

    @Override
    public void doLike(BaseResponse baseResponse) {
        // The flag and icon flip on each reply; only the message is taken from baseResponse.
        if (isPraise == 0) {
            isPraise = 1;
            Glide.with(mContext).load(R.mipmap.ic_liked).into(mIvLike);
        } else {
            isPraise = 0;
            Glide.with(mContext).load(R.mipmap.ic_like).into(mIvLike);
        }
        ArmsUtils.snackbarText(baseResponse.getMsg());
    }

    @Override
    public void doCollect(BaseResponse baseResponse) {
        // Mirrors doLike for the collect flag and icon.
        if (isStore == 0) {
            isStore = 1;
            Glide.with(mContext).load(R.mipmap.ic_collected).into(mIvCollect);
        } else {
            isStore = 0;
            Glide.with(mContext).load(R.mipmap.ic_collect).into(mIvCollect);
        }
        ArmsUtils.snackbarText(baseResponse.getMsg());
    }

    @Override
    public void doSendComment(BaseResponse baseResponse) {
        ArmsUtils.snackbarText(baseResponse.getMsg());
        // Clears and unfocuses the input, then reloads the comments so refreshComments shows the
        // new preview and count.
        mEtComment.setText("");
        mEtComment.clearFocus();
        mEtComment.setCursorVisible(false);
        mPresenter.getComment(mUserId, mCourseId, "");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
