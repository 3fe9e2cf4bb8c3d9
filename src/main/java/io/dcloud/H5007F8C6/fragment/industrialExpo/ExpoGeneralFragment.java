/*
 * Shows a bundled HTML page in a WebView, plus a single remote video in a VideoView with a
 * first-frame cover image and a play button. initView loads the page first and then sets up the
 * video. The MediaPlayer handed over in onPrepared is stored in mMediaPlayer, which both the play
 * button and setUserVisibleHint rely on. Until preparation finishes, tapping play only shows a
 * toast.
 */
package io.dcloud.H5007F8C6.fragment.industrialExpo;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.tools.VideoToBitmapTools;

public class ExpoGeneralFragment extends BaseFragment {


    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fragment_general_expo_videoView)
    VideoView mVideoView;
    @BindView(R.id.fragment_general_expo_webView)
    WebView mWebView;
    @BindView(R.id.fragment_general_expo_tv_content)
    TextView tvContent;
    @BindView(R.id.fragment_general_expo_iv_video_bg)
    ImageView ivVideoBg;
    @BindView(R.id.fragment_general_expo_iv_play)
    ImageView ivPlay;

    /**
     * Serves both as the playback source and as the source for the cover frame.
     */
    private String videoUrl = "https://static.expo-media.example/20191017112641_273.mp4";
    /**
     * Stays null until the VideoView reports that it is prepared; a non-null value means playback
     * can start.
     */
    MediaPlayer mMediaPlayer = null;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_general_expo;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback is paused when the fragment becomes hidden; becoming visible again does not
        // resume it.
        if (!isVisibleToUser) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
    }

    @Override
    protected void initView(View rootView) {
        setWetViewHtml();
        setVideoUrl();
    }

    private void setVideoUrl() {
        //设置视频源路径
        mVideoView.setVideoPath(videoUrl);
        //控制条的显示
        MediaController mediaController = new MediaController(getActivity());
        mVideoView.setMediaController(mediaController);
        //使VideoView获得焦点
        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        int position = mVideoView.getCurrentPosition(); //当前播放的位置
                        int duration = mVideoView.getDuration(); //视频的总长度
                        // Gives the playback position as a percentage of the length; for example,
                        // 30,000 ms into a 120,000 ms video gives 25.
                        int time = position * 100 / duration;
                        //seekBar控制条
                        SeekBar seekBar = new SeekBar(getActivity());
                        seekBar.setProgress(time);
                        seekBar.setSecondaryProgress(percent); //为了显示缓冲的进度
                    }
                });
                mMediaPlayer = mediaPlayer;
            }
        });
        //获取网络视频的bitmap 实现首帧功能
        final ImageView videoBg = ivVideoBg;
        // The cover frame is fetched off the main thread, and post hands the bitmap back to the
        // view's UI thread to be set.
        new Thread(() -> {
            Bitmap bitmap = VideoToBitmapTools.getNetVideoBitmap(videoUrl);
            videoBg.post(() -> videoBg.setImageBitmap(bitmap));
        }).start();
        ivPlay.setOnClickListener(v -> {
            //判断下视频是否加载完成了
            if (mMediaPlayer != null) {
                //可以播放视频
                mMediaPlayer.start();
                // The cover image and the play button are hidden once playback starts, uncovering
                // the video surface.
                ivVideoBg.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
            } else {
                showToast("视频还在缓存中");
            }
        });
    }


    private void setWetViewHtml() {
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl("file:android_asset/gybl.html");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // A value of 100 means the page has finished loading, so the bar is hidden; any
                // lower value shows the bar with that value as its progress.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);
                }
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // Applies the app-wide text zoom from CSGXApplication so the page text follows the shared
        // setting.
        webSettings.setTextZoom(CSGXApplication.textZoom);
    }


}
