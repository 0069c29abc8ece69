/*
 * Part of the backend stand-in (see ReaderServer): the welfare video-ad paths and the small HTML
 * pages under /site/.
 */
package readerserver;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class WebRoutes {
    static void register(ReaderServer server) {
        // The user chose reading without ads for a rewarded video (NoAD of the welfare page).
        server.route("/welfare/set-video-ad", req -> {
            req.user.noAd = 1;
            return videoAd(req.user);
        });
        // A rewarded video was watched for it.
        server.route("/welfare/use-video-ad", req -> {
            req.user.videoAds++;
            return videoAd(req.user);
        });
    }

    static JsonObject videoAd(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("no_ad", user.noAd);
        o.addProperty("video_ads", user.videoAds);
        return o;
    }

    private static final List<String> NAMES = Arrays.asList("welfare", "invite", "share", "gold", "feedback", "agreement", "privacy", "about", "contact");
    private static final String[] TITLES = {"福利中心", "邀请好友", "分享好友", "我的金币", "意见反馈", "用户协议", "隐私政策", "关于我们", "联系我们"};
    private static final String[] BODIES = {
            "<p>%s</p><button onclick=\"myfuli.SigninGold()\">签到领金币</button><button onclick=\"myfuli.WatchVideo()\">看视频</button>"
                    + "<button onclick=\"myfuli.NoAD()\">看视频免广告</button><button onclick=\"myfuli.ToRead()\">去阅读</button>"
                    + "<p id=\"done\"></p><script>function done(t){document.getElementById('done').innerText=t+'完成'}"
                    + "function SigninGoldComplete(){done('签到')}function WatchComplete(){done('视频')}function NoAdComplete(){done('免广告')}</script>",
            "<p>邀请好友一起读书，双方各得金币。</p><button onclick=\"myinvite.wechat(location.href)\">微信好友</button>"
                    + "<button onclick=\"myinvite.moment(location.href)\">朋友圈</button>",
            "<p>把喜欢的书分享给好友吧。</p>",
            "<p>%s</p><button onclick=\"myfuli.goBack()\">返回</button>",
            "<p>请把你的意见写给我们：feedback@reader.example</p>",
            "<p>使用本应用即表示你同意本协议。</p>",
            "<p>我们只收集提供服务所需的信息。</p>",
            "<p>红猫小说，好书随身读。</p>",
            "<p>客服邮箱：service@reader.example</p>"};

    /** The page named, or null when there is none; welfare and gold show the token's user. */
    static String page(ReaderServer server, String name, String query) {
        int i = NAMES.indexOf(name);
        if (i < 0) {
            return null;
        }
        String user = "登录后可领取更多福利";
        synchronized (server) {
            for (User u : server.users()) {
                if (u.token != null && query != null && query.contains("token=" + u.token)) {
                    user = u.nickname + "，金币：" + u.gold;
                }
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + TITLES[i] + "</title></head><body><h1>" + TITLES[i]
                + "</h1>" + String.format(BODIES[i], user) + "</body></html>";
    }
}
