#!/usr/bin/env python3
"""stubs/server.py - a small replacement for the app's backend server, for local runs and tests.

Run:  python3 stubs/server.py <port>     (listens on 127.0.0.1 only; port 0 picks a free port;
      the first line printed is "listening on http://127.0.0.1:<port>/").
Python 3 standard library only. Answers come from stubs/data.json and the request; every change
(sign-up, passwords, tokens, comments, favourites, playlists, follows, tickets, votes, hidden
genres/countries) lives in memory until the server stops. Point the app at it through the
"TextSize" preference in "MyPrefers" (= "http://127.0.0.1:<port>/"). Any key is accepted and
echoed back untouched; nothing hidden in the app is decoded here. Accounts stay unpaid.

URLs. API calls are <anything>/<group>.php?key=<k>&action=<action>[&pageno=N], GET or POST form
(query and form parameters are merged). The route is the action alone, except "new", which is a
favourite when the group (last path segment without ".php") is "favs" and a sign-up otherwise.
Other paths:
  img/<name>.png          small placeholder PNGs (posters, casts, banners, news, lists)
  media/sample-clip.wav   short valid media file (4 s PCM WAV, Range supported)
  media/sample-sub.srt    its subtitle
  pay/request.php?id=U&post=1..4   purchase page: HTML saying the account is unpaid
  web/<name>?...          small HTML pages (chi_pish / chi_pishadd web views, ads, invites)
  sms[?user_name=P]       test helper: the SMS codes "sent" so far (JSON list)
  /                       {"state_all":"T","msg":"local backend"}
Replies are UTF-8 with no charset in Content-Type (the app re-decodes Volley's ISO-8859-1).
Conventions: {"state_all":"T"|other, "msg":...}; nested arrays are JSON *strings*; paged
replies (pageno, page size 4) carry total_page, is_end ("T" on the last page), pageno, count.
Bad input or a missing login: state_all "F" with msg. User = user_name (phone or user id) plus a
token that the server issued (data.json gives each active user a ready one, "tok-user<N>");
tickets check user_name only (their requests carry no token).
V = video item {videos_id,title,thumbnail_url,year,imdb,is_movie("1" film,"0" series)}.
C = comment {id,des,sal(date),name,des_admin,spoyl,video_id,title,can_delete("Yes"|"No")}.
P = person {id,name,action_user(role),pic_url}.   L = list {id,title,what_list,poster,count,owner}.

Shapes of replies whose handlers are missing in the code (the handlers are written to these):
 users  login        no "pass" (splash bootstrap: user_name, token, android_id, ...) -> SESSION,
                     always state_all T; "login" T when user_name+token are valid, else guest F.
        login        user_name, pass -> SESSION | F (unknown user, empty field, wrong password)
                     | state_all "N" (not activated; a new code is sent -> open activity_encode)
        SESSION = {state_all,msg,login,user_id,user_name,name,token,body,an,u_s,s_n,langueg,
          subscription:"F",stete_account:"F",tosal_date:"",voite,download_enabled:"T",
          vpn_check:"F",unselected_genres,unselected_countryes (comma-separated ids),
          videoUrl,usersUrl,playlistUrl,favsUrl,ticketUrl,messagesUrl,apiBaseUrl,
          Show_User_PlayList_URL (each ends "&action="),offFilterUrl,contactUrl,shareText}
        new          name, user_name(11 digits), pass -> {state_all,msg,user_name} (code sent)
        resend_encode user_name -> {state_all,msg}
        encode       user_name, encode -> SESSION (account activated) | F wrong code
        change_pass  user_name, step 1|2|3, code_forget, new_pass -> plain text "T" | message
        logout       user_name, token -> {state_all,msg}
 video  send_comment video_id, comment_des (or comment), spoyl T|F ->
                     {state_all,msg,all:"[{msg,state:'T',id,sal,name_user}]"}
        select_comment video_id | my-comments  -> paged {all:[C]}
        delete-comment video_id = comment id (own comments) -> {state_all,msg}
        search_cast  q, cast_type(cast|director|"") -> paged {movie_list:[P]}; empty q -> F
        set_filter_show_gc unselected_genres, unselected_countryes -> {state_all,msg,...both}
        get_voite_daily -> {state_all,msg,voite,AllowRecive_voite_daily:"F"} (once a day)
        off_filter (SESSION.offFilterUrl) -> paged {all:[V+des,link]} (des: its description, link: a playable file)
        (vitrin, movie_list, movie_list_country, detials, last_view_movie, collection_list,
         collection_show, show_movie_cast, cast_list, Filter_Option, filter_search,
         list_genre_country, show_my_voites, ConvertVoiteToAcc: shapes as their handlers read)
        movie_list: c=2 newest first, filtered by select_dub (T dubbed, F subtitled, B separate
          subtitle, else all); c=1 best IMDb first; c=0 most viewed first. movie_list_country: c =
          a genre_id or country_id (the id ranges do not overlap). Hidden genres/countries (the
          request's unselected_* or else the stored ones) leave titles out of every list.
 api    mazamin -> {state_all,msg,mazamin:"[{id,title,des,link,pic}]"}
 favs   new | del  user_name, token, video_id -> top-level [{msg,state:"T"|"Del"|"F"}]
        show       -> paged {all:[V]}
 playlist show_playlist_user [what_list] -> paged {all:[L]}: no what_list -> own lists
          (what_list "play_list_user") and followed ones ("followed_play_list"); what_list
          "play_list_user" -> own only; any other value (the add-to-list sheet) -> own lists,
          each carrying that value, so tapping one adds the title (add_to_playlist).
        show_movie_playlist list_id, sort ("new" = latest added first) -> paged {all:[V+token_id],title}
        check_faves list_id, act -> {state_all,msg,FollowList:"T"|"Del"}; act follow|unfollow|
          toggle changes the follow, any other act (the list type) only reports it
        add_new_playlist title -> {state_all,msg,id,title,what_list}
        add_to_playlist list_id, id (= the video id; video_id also read) -> {state_all,msg}
        del_video_to_playlist id = token_id (or list_id = video id, id = list id) -> {state_all,msg}
        del_playlist list_id -> {state_all,msg,state:"T"}
 ticket all user_name -> paged {all:"[{id,title,date,state,stateopen}]",allow_req_film,
          allow_req_film_msg,mg_in_send_tiket}
        select_tiket user_name, id -> paged {all:"[{id,state:'Admin'|'User',body,time}]",
          title,stateopen}
        send (also new_tiket, answer, send_tiket) user_name, tit, des, child_id (ticket id to
          answer; empty or 0 = new ticket) -> plain text shown in a popup
        close_tiket | del_tiket  id -> {state_all,msg}
 messages accountprice -> top-level [{price1,price3,price6,price12,des,url,help,en_help,
          date_tosal,stete_account}]; the app opens url + "request.php?id=<user>&post=N"
"""
import io, json, math, os, random, re, secrets, struct, sys, threading, traceback, wave, zlib
from datetime import date, datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
D = json.load(open(os.path.join(HERE, "data.json"), encoding="utf-8"))
S = D["settings"]
PS = S["page_size"]
LOCK = threading.Lock()
T = {t["id"]: t for t in D["titles"]}
G = {g["id"]: g for g in D["genres"]}
K = {c["id"]: c for c in D["countries"]}
CASTS = {c["id"]: c for c in D["casts"]}
for u in D["users"]:
    u["tokens"] = [u.pop("token")] if u.get("token") else []
for pl in D["playlists"]:  # each item gets a token id, used to remove it
    pl["items"] = [{"tid": str(pl["id"] * 1000 + i), "vid": v} for i, v in enumerate(pl["items"])]
SMS, GUEST_HIDDEN, LAST = [], {"g": set(), "c": set()}, {}
SEQ = {"pl": 10000}


class Fail(Exception):
    pass


def js(x):
    return json.dumps(x, ensure_ascii=False)


def ok(**kw):
    return {"state_all": "T", "msg": "", **kw}


def ids(s):
    return {int(x) for x in re.findall(r"\d+", s or "")}


def nid(rows):
    return max([r["id"] for r in rows] + [0]) + 1


def now():
    return datetime.now().strftime("%Y-%m-%d %H:%M")


class Ctx:
    def __init__(self, p, base, key):
        self.p, self.base, self.key = p, base, key

    def get(self, k, d=""):
        return (self.p.get(k) or d).strip()

    def img(self, kind, i):
        return f"{self.base}img/{kind}-{i}.png"

    def user(self, need=True, loose=False):
        """The user that user_name (phone or id) and token name; loose skips the token check."""
        n, tok = self.get("user_name"), self.get("token")
        for u in D["users"]:
            if n and n in (u["phone"], str(u["id"])) and u["active"] and (loose or tok in u["tokens"]):
                return u
        if need:
            raise Fail("Please log in to your account first")
        return None


def find_user(phone):
    return next((u for u in D["users"] if u["phone"] == phone), None)


def send_sms(phone, why):
    code = S.get("sms_code") or "%05d" % random.randint(0, 99999)
    SMS.append({"to": phone, "code": code, "why": why, "time": now()})
    print(f"SMS to {phone}: {why} code {code}", file=sys.stderr, flush=True)
    return code


def page(c, items, key="all", **extra):
    try:
        no = max(1, int(c.get("pageno", "1")))
    except ValueError:
        no = 1
    total = math.ceil(len(items) / PS)
    chunk = items[(no - 1) * PS:no * PS]
    return ok(**{key: js(chunk)}, total_page=str(total), is_end="T" if no >= total else "F",
              pageno=str(no), count=str(len(items)), **extra)


# ---------------------------------------------------------------- titles
def vi(c, t):
    return {"videos_id": str(t["id"]), "title": t["title"], "thumbnail_url": c.img("poster", t["id"]),
            "year": str(t["year"]), "imdb": str(t["imdb"]), "is_movie": "1" if t["type"] == "movie" else "0"}


def person(c, p):
    return {"id": str(p["id"]), "name": p["name"], "pic_url": c.img("cast", p["id"]),
            "action_user": "Director" if p["type"] == "director" else "Actor"}


def hidden(c):
    """Hidden genre and country ids: the request's unselected_* if sent, else the stored ones."""
    u = c.user(need=False)
    store = {"g": set(u["hidden_genres"]), "c": set(u["hidden_countries"])} if u else GUEST_HIDDEN
    return (ids(c.get("unselected_genres")) or store["g"], ids(c.get("unselected_countryes")) or store["c"])


def visible(c, ts=None):
    hg, hc = hidden(c)
    return [t for t in (ts if ts is not None else D["titles"])
            if not (set(t["genres"]) & hg or set(t["countries"]) & hc)]


def gc_lists(c, hide=True, checked=False):
    hg, hc = hidden(c) if (hide or checked) else (set(), set())
    gs = [{"genre_id": str(g["id"]), "name": g["name"], **({"checked": "F" if g["id"] in hg else "T"} if checked else {})}
          for g in D["genres"] if not g.get("tag") and (checked or g["id"] not in hg)]
    cs = [{"country_id": str(k["id"]), "name": k["name"], **({"checked": "F" if k["id"] in hc else "T"} if checked else {})}
          for k in D["countries"] if checked or k["id"] not in hc]
    return gs, cs


SORTS = {"new": lambda t: -t["id"], "imdb": lambda t: -t["imdb"], "views": lambda t: -t["views"],
         "year": lambda t: (-t["year"], -t["id"]), "updated": lambda t: t.get("updated", "")}
DUB = {"T": "T", "F": "F", "B": "B", "dub": "T", "sub": "F", "nosub": "B", "no.sub": "B"}


def typed(ts, kind):
    return [t for t in ts if kind in ("", "all") or t["type"] == kind]


def dubbed(ts, d):
    return [t for t in ts if DUB.get(d) in (None, t["dub"])]


def movie_list(c):
    ts = dubbed(typed(visible(c), c.get("is_movie")), c.get("select_dub"))
    key = {"1": "imdb", "0": "views"}.get(c.get("c"), "new")
    gs, cs = gc_lists(c)
    return page(c, [vi(c, t) for t in sorted(ts, key=SORTS[key])], genre=js(gs), country=js(cs), test="T")


def movie_list_country(c):
    cat = min(ids(c.get("c")) or {0})
    ts = [t for t in visible(c) if cat in t["genres"] or cat in t["countries"]]
    ts = dubbed(typed(ts, c.get("is_movie")), c.get("select_dub"))
    gs, cs = gc_lists(c)
    name = (G.get(cat) or K.get(cat) or {}).get("name", "")
    return page(c, [vi(c, t) for t in sorted(ts, key=SORTS["new"])], genre=js(gs), country=js(cs), test="T", title=name)


def filter_search(c):
    ts = typed(D["titles"], c.get("type"))
    ts = dubbed(ts, c.get("dub"))
    for k, f in (("genre", "genres"), ("country", "countries")):
        if ids(c.get(k)):  # one id or a comma-separated list: titles with any of them
            ts = [t for t in ts if ids(c.get(k)) & set(t[f])]
    try:
        ts = [t for t in ts if t["imdb"] >= float(c.get("imdb"))]
    except ValueError:
        pass
    if c.get("year_from").isdigit():
        ts = [t for t in ts if t["year"] >= int(c.get("year_from"))]
    if c.get("year_to").isdigit():
        ts = [t for t in ts if t["year"] <= int(c.get("year_to"))]
    if c.get("StateSerie") not in ("", "all"):
        ts = [t for t in ts if t.get("status") == c.get("StateSerie")]
    q = c.get("search_text").lower()
    if q:
        exact = c.get("StateCheckSearchDagig") == "T"
        ts = [t for t in ts if (t["title"].lower() == q if exact else q in t["title"].lower())]
    key, rev = {"YearNew": ("year", False), "YearOld": ("year", True), "ImdbLager": ("imdb", False),
                "ImdbSmall": ("imdb", True), "OldMovie": ("new", True), "LastUpdatedSerie": ("updated", True)
                }.get(c.get("sort_by"), ("new", False))
    return page(c, [vi(c, t) for t in sorted(ts, key=SORTS[key], reverse=rev)], test="T")


def filter_option(c):
    gs, cs = gc_lists(c, hide=False)
    return ok(genre=js(gs), country=js(cs))


def link(c, t, l):
    code = l.get("code", "TFT")
    dl = l.get("dl", code)
    return {"id": str(l["id"]), "name": l["name"], "video_size": l.get("size", ""),
            "link": f"{c.base}media/sample-clip.wav?l={l['id']}", "subtitle": f"{c.base}media/sample-sub.srt",
            "end": f"&t={t['id']}", "BtnPlayOnline": code, "BtnPlayVlc": code, "BtnPlayMx": code,
            "BtnDownloaderADM": dl, "BtnDownloaderOther": dl, "BtnDownloaderInner": dl}


def comment(c, m, u=None):
    t = T.get(m["video"], {})
    return {"id": str(m["id"]), "des": m["text"], "sal": m["date"], "name": uname(m["user"]),
            "des_admin": m["admin"], "spoyl": m["spoiler"], "video_id": str(m["video"]),
            "title": t.get("title", ""), "can_delete": "Yes" if u and u["id"] == m["user"] else "No"}


def uname(i):
    return next((u["name"] for u in D["users"] if u["id"] == i), "")


def title_of(c, k="id"):
    v = c.get(k)
    if not v.isdigit() or int(v) not in T:
        raise Fail("This title was not found")
    return T[int(v)]


def detials(c):
    t = title_of(c)
    u = c.user(need=False)
    t["views"] += 1
    hist = LAST.setdefault(u["id"] if u else 0, [])
    hist[:] = [t["id"]] + [i for i in hist if i != t["id"]]
    movie = t["type"] == "movie"
    links = [link(c, t, l) for l in t["links"]] if movie else \
        [{"session_title": s["title"], "links": js([link(c, t, l) for l in s["links"]])} for s in t["seasons"]]
    related = [vi(c, x) for x in D["titles"] if x is not t and set(x["genres"]) & set(t["genres"])][:6]
    col = next((k for k in D["collections"] if t["id"] in k["items"]), None)
    status = {"SerieEnd": "Finished", "SerieInPlay": "Airing", "SerieKansel": "Cancelled"}.get(t.get("status"), "")
    d = {"id": str(t["id"]), "title": t["title"], "year": str(t["year"]), "have_hd": "T",
         "description": t["description"], "thumbnail_url": c.img("poster", t["id"]),
         "IsMultiSession": "F" if movie or len(t["seasons"]) < 2 else "T", "imdb_rating": str(t["imdb"]),
         "trailer_url": f"{c.base}media/sample-clip.wav?trailer={t['id']}", "ply": "T",
         "genre": " - ".join(G[g]["name"] for g in t["genres"]),
         "country": " - ".join(K[k]["name"] for k in t["countries"]),
         "fav": "T" if u and t["id"] in u["favs"] else "F", "related_movie": js(related),
         "is_movie": "1" if movie else "0", "StateDownload": "T", "StatePlay": "T", "htt": "",
         "shareText": f"Watch {t['title']} ({t['year']}): {c.base}web/title?id={t['id']}",
         "state_serie": status, "video_sizer": "", "is_duble": "T" if t["dub"] == "T" else "F",
         "search_play": "", "download_link": js(links),
         "subtitles": js([{"title": "English (srt)", "link": f"{c.base}media/sample-sub.srt"}]) if t["dub"] == "B" else ""}
    new_part = [{"msg_gavanin": S["rules"], "chi_pish": f"{c.base}web/upcoming?id={t['id']}",
                 "chi_pishadd": f"{c.base}web/suggest?id={t['id']}", "chi_pishadd_title": "Suggest a title",
                 "chi_pishadd_login": "T"}]
    coms = [comment(c, m, u) for m in reversed(D["comments"]) if m["video"] == t["id"]]
    return ok(detiles=js([d]), comments=js(coms), casts=js([person(c, CASTS[i]) for i in t["casts"]]),
              collection=js([vi(c, T[i]) for i in col["items"] if i != t["id"]] if col else []), new_part=js(new_part))


def vitrin(c):
    ts = visible(c)
    movies, series = typed(ts, "movie"), typed(ts, "serie")
    top = lambda xs, key="new": js([vi(c, t) for t in sorted(xs, key=SORTS[key])][:8])
    gs, cs = gc_lists(c)
    banner = {}
    for n, g in enumerate([g for g in D["genres"] if not g.get("tag")][:3], 1):
        banner.update({f"pic{n}": c.img("banner", n), f"cat{n}": str(g["id"]), f"title{n}": g["name"]})
    maxy = max(t["year"] for t in D["titles"])
    return ok(country=js(cs), genre=js(gs), ads=js([{**S["ad"], "pic_url": c.img("banner", 9), "link_url": f"{c.base}web/ad"}]),
              banner_cnt=js([banner]), casts=js([person(c, p) for p in D["casts"] if p["type"] == "cast"]),
              sosial_ids=js([S["social"]]), home_msg=js([S["home_msg"]]),
              updated_serie=js([vi(c, t) for t in sorted(series, key=SORTS["updated"], reverse=True)][:8]),
              NewMovie=top(movies), NewSerie=top(series), Nostalgy=top([t for t in ts if 881 in t["genres"]]),
              vige=top([t for t in ts if 851 in t["genres"]]), Collection=js([coll(c, k) for k in D["collections"]]),
              mazamin=js(news(c)), NewMovieAndSerieYear=str(maxy), NewMovieAndSerieYearFrom=str(maxy - 1),
              telegram_channel=S["telegram_channel"], VoiteGiry="T", noskheha="",
              tlg_ch_url=f"https://t.me/{S['telegram_channel']}")


def coll(c, k):
    return {"id": str(k["id"]), "title": k["title"], "thumbnail_url": c.img("poster", k["items"][0])}


def news(c):
    return [{"id": str(n["id"]), "title": n["title"], "des": n["des"], "link": f"{c.base}web/news?id={n['id']}",
             "pic": c.img("news", n["id"])} for n in D["news"]]


def collection_show(c):
    k = next((k for k in D["collections"] if str(k["id"]) == c.get("video_id")), None)
    if not k:
        raise Fail("This collection was not found")
    return page(c, [vi(c, T[i]) for i in k["items"] if T[i] in visible(c)], key="list", title=k["title"])


def last_view(c):
    u = c.user(need=False)
    order = [int(x) for x in re.findall(r"\d+", c.get("video_id"))] or LAST.get(u["id"] if u else 0, [])
    seen = list(dict.fromkeys(i for i in order if i in T))
    return page(c, [vi(c, T[i]) for i in seen])


def cast_list(c):
    kind = c.get("cast_type")
    return page(c, [person(c, p) for p in D["casts"] if kind in ("", p["type"])], key="movie_list")


def search_cast(c):
    q, kind = c.get("q").lower(), c.get("cast_type")
    if not q:
        raise Fail("Type a name to search for")
    return page(c, [person(c, p) for p in D["casts"] if q in p["name"].lower() and kind in ("", p["type"])], key="movie_list")


def show_movie_cast(c):
    p = CASTS.get(int(c.get("cast_id") or 0)) if c.get("cast_id").isdigit() else None
    if not p:
        raise Fail("This person was not found")
    ts = [t for t in visible(c) if p["id"] in t["casts"]]
    return page(c, [vi(c, t) for t in sorted(ts, key=SORTS["year"])], key="movie_list", bio=p["bio"], name=p["name"])


# ---------------------------------------------------------------- comments, favourites
def send_comment(c):
    u, t = c.user(), title_of(c, "video_id")
    text = c.get("comment_des") or c.get("comment") or c.get("des")
    if len(text) < 2:
        raise Fail("Write a comment first")
    m = {"id": nid(D["comments"]), "video": t["id"], "user": u["id"], "date": date.today().isoformat(),
         "text": text, "spoiler": "T" if (c.get("spoyl") or c.get("spoiler")) == "T" else "F", "admin": ""}
    D["comments"].append(m)
    return ok(all=js([{"msg": "Your comment was published", "state": "T", "id": str(m["id"]), "sal": m["date"], "name_user": u["name"]}]))


def comments(c):
    u = c.user(need=False)
    if c.p.get("action") == "my-comments":
        u = c.user()
        ms = [m for m in D["comments"] if m["user"] == u["id"]]
    else:
        ms = [m for m in D["comments"] if str(m["video"]) == c.get("video_id")]
    return page(c, [comment(c, m, u) for m in reversed(ms)])


def delete_comment(c):
    u = c.user()
    m = next((m for m in D["comments"] if str(m["id"]) == c.get("video_id")), None)
    if not m or m["user"] != u["id"]:
        raise Fail("You can delete only your own comments")
    D["comments"].remove(m)
    return ok(msg="Comment deleted")


def fav(c, add):
    u = c.user(need=False)
    if not u:
        return [{"msg": "Please log in to your account first", "state": "F"}]
    v = c.get("video_id") or c.get("id")
    if not v.isdigit() or int(v) not in T:
        return [{"msg": "This title was not found", "state": "F"}]
    v = int(v)
    if add and v not in u["favs"]:
        u["favs"].insert(0, v)
    if not add and v in u["favs"]:
        u["favs"].remove(v)
    return [{"msg": "Added to favourites" if add else "Removed from favourites", "state": "T" if add else "Del"}]


def favs_show(c):
    return page(c, [vi(c, T[i]) for i in c.user()["favs"]])


# ---------------------------------------------------------------- playlists
def plist(c, pl, what):
    first = pl["items"][0]["vid"] if pl["items"] else 0
    return {"id": str(pl["id"]), "title": pl["title"], "what_list": what, "count": str(len(pl["items"])),
            "poster": c.img("poster", first) if first else c.img("list", pl["id"]), "owner": uname(pl["owner"])}


def the_list(c, k="list_id", own=False, u=None):
    pl = next((p for p in D["playlists"] if str(p["id"]) == c.get(k)), None)
    if not pl or (own and pl["owner"] != u["id"]):
        raise Fail("This list was not found")
    return pl


def show_playlist_user(c):
    u, what = c.user(), c.get("what_list")
    mine = [plist(c, p, what or "play_list_user") for p in D["playlists"] if p["owner"] == u["id"]]
    if not what:
        mine += [plist(c, p, "followed_play_list") for p in D["playlists"] if p["id"] in u["follows"]]
    return page(c, mine)


def show_movie_playlist(c):
    pl = the_list(c)
    items = pl["items"][::-1] if c.get("sort") == "new" else pl["items"]
    return page(c, [{**vi(c, T[i["vid"]]), "token_id": i["tid"]} for i in items], title=pl["title"], what_list=c.get("what_list"))


def check_faves(c):
    u, pl, act = c.user(), the_list(c), c.get("act")
    on = pl["id"] in u["follows"]
    if pl["owner"] != u["id"]:
        want = {"follow": True, "unfollow": False, "toggle": not on}.get(act, on)
        if want != on:
            (u["follows"].append if want else u["follows"].remove)(pl["id"])
            on = want
    msg = {"follow": "List followed", "unfollow": "List unfollowed", "toggle": "Follow changed"}.get(act, "")
    return ok(msg=msg if pl["owner"] != u["id"] else "", FollowList="T" if on else "Del")


def add_new_playlist(c):
    u, title = c.user(), c.get("title")
    if not title:
        raise Fail("Give the list a title")
    pl = {"id": nid(D["playlists"]), "owner": u["id"], "title": title, "items": []}
    D["playlists"].append(pl)
    return ok(msg="List created", id=str(pl["id"]), title=title, what_list="play_list_user")


def add_to_playlist(c):
    u = c.user()
    pl = the_list(c, own=True, u=u)
    v = c.get("video_id") or c.get("id")
    if not v.isdigit() or int(v) not in T:
        raise Fail("This title was not found")
    if any(i["vid"] == int(v) for i in pl["items"]):
        raise Fail("This title is already in the list")
    SEQ["pl"] += 1
    pl["items"].append({"tid": str(SEQ["pl"]), "vid": int(v)})
    return ok(msg=f"Added to {pl['title']}")


def del_video_to_playlist(c):
    u = c.user()
    for pl in D["playlists"]:
        for i in pl["items"]:
            if pl["owner"] == u["id"] and (i["tid"] == c.get("id") or
                                          (str(pl["id"]) == c.get("id") and str(i["vid"]) == c.get("list_id"))):
                pl["items"].remove(i)
                return ok(msg="Removed from the list")
    raise Fail("This item was not found in your lists")


def del_playlist(c):
    u = c.user()
    pl = the_list(c, own=True, u=u)
    D["playlists"].remove(pl)
    for x in D["users"]:
        if pl["id"] in x["follows"]:
            x["follows"].remove(pl["id"])
    return ok(msg="List deleted", state="T")


# ---------------------------------------------------------------- tickets
def my_ticket(c):
    u = c.user(loose=True)
    t = next((t for t in D["tickets"] if str(t["id"]) == c.get("id") and t["user"] == u["id"]), None)
    if not t:
        raise Fail("This ticket was not found")
    return u, t


def tickets(c):
    u = c.user(loose=True)
    ts = sorted((t for t in D["tickets"] if t["user"] == u["id"]), key=lambda t: -t["id"])
    rows = [{"id": str(t["id"]), "title": t["title"], "date": t["date"], "stateopen": "T" if t["open"] else "F",
             "state": "Closed" if not t["open"] else "Answered" if t["messages"][-1]["from"] == "Admin" else "Waiting"}
            for t in ts]
    return page(c, rows, **S["ticket_texts"])


def ticket_thread(c):
    u, t = my_ticket(c)
    rows = [{"id": str(n), "state": m["from"], "body": m["body"], "time": m["time"]} for n, m in enumerate(t["messages"], 1)]
    return page(c, rows, title=t["title"], stateopen="T" if t["open"] else "F")


def ticket_send(c):
    u = c.user(need=False, loose=True)
    if not u:
        return "Please log in to your account first"
    des, tit, child = c.get("des"), c.get("tit"), c.get("child_id")
    if not des:
        return "Please write your message"
    if child not in ("", "0"):
        c.p["id"] = child
        try:
            _, t = my_ticket(c)
        except Fail as e:
            return str(e)
        if not t["open"]:
            return "This ticket is closed"
        t["messages"].append({"from": "User", "time": now(), "body": des})
        return "Your answer was sent"
    if not tit:
        return "Please choose a subject"
    t = {"id": nid(D["tickets"]), "user": u["id"], "title": tit, "open": True, "date": date.today().isoformat(),
         "messages": [{"from": "User", "time": now(), "body": des}]}
    D["tickets"].append(t)
    return f"Your ticket number {t['id']} was sent"


def ticket_close(c):
    u, t = my_ticket(c)
    t["open"] = False
    return ok(msg="Ticket closed")


def ticket_del(c):
    u, t = my_ticket(c)
    D["tickets"].remove(t)
    return ok(msg="Ticket removed")


# ---------------------------------------------------------------- settings, votes, prices
def list_genre_country(c):
    gs, cs = gc_lists(c, checked=True)
    return ok(genre=js(gs), country=js(cs))


def set_filter_show_gc(c):
    u = c.user(need=False)
    g, k = ids(c.get("unselected_genres")), ids(c.get("unselected_countryes"))
    if u:
        u["hidden_genres"], u["hidden_countries"] = sorted(g), sorted(k)
    else:
        GUEST_HIDDEN.update(g=g, c=k)
    return ok(msg="Saved", unselected_genres=",".join(map(str, sorted(g))), unselected_countryes=",".join(map(str, sorted(k))))


def votes(c):
    u, need = c.user(), S["votes_for_account"]
    n = u.get("invited", 0)
    return ok(voite=str(u["votes"]), AllowRecive_voite_daily="F" if u.get("daily") == date.today().isoformat() else "T",
              voite_daily=str(S["voite_daily"]), voite_ref=str(S["voite_ref"]),
              des=f"Collect {need} votes for a free one-month account.",
              des_convert=f"You have {u['votes']} of {need} votes.",
              des_refed_voite=f"{n} friends joined with your invite link." if n else "", state="T",
              AllowConvert="T" if u["votes"] >= need else "F",
              InviteLink_my=f"Join me on this app: {c.base}web/invite?ref={u['id']}")


def daily_vote(c):
    u, today = c.user(), date.today().isoformat()
    if u.get("daily") == today:
        raise Fail("You already received today's vote")
    u["daily"], u["votes"] = today, u["votes"] + S["voite_daily"]
    return ok(msg=f"{S['voite_daily']} votes added", voite=str(u["votes"]), AllowRecive_voite_daily="F")


def convert_votes(c):
    u, need = c.user(), S["votes_for_account"]
    if u["votes"] < need:
        raise Fail(f"Not enough votes: you have {u['votes']}, a free account needs {need}")
    raise Fail("Vote conversion is closed on this local server; accounts stay unpaid")


def account_price(c):
    u = c.user(need=False)
    return [{**S["prices"], "url": f"{c.base}pay/", "date_tosal": "", "stete_account": "F", "user": u["name"] if u else ""}]


def mazamin(c):
    return ok(mazamin=js(news(c)))


def off_filter(c):
    return page(c, [{**vi(c, t), "des": t["description"], "link": f"{c.base}media/sample-clip.wav?off={t['id']}"}
                    for t in sorted(D["titles"], key=SORTS["new"]) if t.get("off_filter")])


# ---------------------------------------------------------------- accounts
def session(c, u):
    b, k = c.base, c.key
    urls = {n: f"{b}app-plus/{g}.php?key={k}&action=" for n, g in (
        ("videoUrl", "video"), ("usersUrl", "users"), ("playlistUrl", "playlist"), ("favsUrl", "favs"),
        ("ticketUrl", "ticket"), ("messagesUrl", "messages"), ("apiBaseUrl", "api"), ("Show_User_PlayList_URL", "playlist"))}
    tok = c.issued if u else ""
    return ok(login="T" if u else "F", user_id=str(u["id"]) if u else "", user_name=u["phone"] if u else "",
              name=u["name"] if u else "", token=tok, body="madp2", an="Brademex", u_s="T" if u else "F",
              s_n=str(u["id"]) if u else "0", langueg="fa", subscription="F", stete_account="F", tosal_date="",
              voite=str(u["votes"]) if u else "0", download_enabled="T", vpn_check="F",
              unselected_genres=",".join(map(str, u["hidden_genres"])) if u else "",
              unselected_countryes=",".join(map(str, u["hidden_countries"])) if u else "",
              offFilterUrl=urls["videoUrl"] + "off_filter", contactUrl=f"{b}web/contact",
              shareText=S["social"]["share_link"], **urls)


def issue(c, u):
    c.issued = secrets.token_hex(8)
    u["tokens"].append(c.issued)
    return session(c, u)


def login(c):
    if "pass" not in c.p:  # the splash bootstrap: a stored user_name + token, or a guest
        u = c.user(need=False)
        c.issued = c.get("token")
        return session(c, u)
    phone, pw = c.get("user_name"), c.get("pass")
    if not phone or not pw:
        raise Fail("Please fill in every field")
    u = find_user(phone)
    if not u:
        raise Fail("No account uses this mobile number")
    if u["pass"] != pw:
        raise Fail("Wrong password")
    if not u["active"]:
        u["code"] = send_sms(phone, "activation")
        return {"state_all": "N", "msg": "This account is not activated yet; a new code was sent", "user_name": phone}
    return issue(c, u)


def signup(c):
    name, phone, pw = c.get("name"), c.get("user_name"), c.get("pass")
    if not (name and phone and pw):
        raise Fail("Please fill in every field")
    if not re.fullmatch(r"\d{11}", phone):
        raise Fail("Enter an 11-digit mobile number")
    u = find_user(phone)
    if u and u["active"]:
        raise Fail("This mobile number is already registered")
    if not u:
        u = {"id": nid(D["users"]), "phone": phone, "votes": 0, "tokens": [], "favs": [], "follows": [],
             "hidden_genres": [], "hidden_countries": []}
        D["users"].append(u)
    u.update(name=name, **{"pass": pw}, active=False, code=send_sms(phone, "activation"))
    return ok(msg=f"The activation code was sent to {phone}", user_name=phone)


def pending(c):
    u = find_user(c.get("user_name"))
    if not u or u["active"]:
        raise Fail("No account waits for activation with this number")
    return u


def resend(c):
    u = pending(c)
    u["code"] = send_sms(u["phone"], "activation")
    return ok(msg="The activation code was sent again")


def encode(c):
    u, code = pending(c), c.get("encode")
    if not code:
        raise Fail("Enter the activation code")
    if code != u.get("code"):
        raise Fail("Wrong activation code")
    u["active"] = True
    u.pop("code")
    return issue(c, u)


RESET = {}


def change_pass(c):
    phone, step, code = c.get("user_name"), c.get("step"), c.get("code_forget")
    u = find_user(phone)
    if not u or not u["active"]:
        return "No account uses this mobile number"
    r = RESET.get(phone)
    if step == "1":
        RESET[phone] = {"code": send_sms(phone, "password reset"), "ok": False}
        return "T"
    if not r:
        return "Ask for a code first"
    if step == "2":
        if code != r["code"]:
            return "Wrong code"
        r["ok"] = True
        return "T"
    if step == "3":
        if not r["ok"] or (code and code != r["code"]):
            return "Confirm the code first"
        if not c.get("new_pass"):
            return "Enter a new password"
        u["pass"] = c.get("new_pass")
        del RESET[phone]
        return "T"
    return "Unknown step"


def logout(c):
    u = c.user()
    u["tokens"].remove(c.get("token"))
    return ok(msg="Logged out")


ROUTES = {
    "login": login, "new": signup, "resend_encode": resend, "encode": encode, "change_pass": change_pass,
    "logout": logout, "vitrin": vitrin, "movie_list": movie_list, "movie_list_country": movie_list_country,
    "detials": detials, "send_comment": send_comment, "select_comment": comments, "my-comments": comments,
    "delete-comment": delete_comment, "last_view_movie": last_view,
    "collection_list": lambda c: page(c, [coll(c, k) for k in D["collections"]], key="list"),
    "collection_show": collection_show, "show_movie_cast": show_movie_cast, "cast_list": cast_list,
    "search_cast": search_cast, "Filter_Option": filter_option, "filter_search": filter_search,
    "list_genre_country": list_genre_country, "set_filter_show_gc": set_filter_show_gc, "show_my_voites": votes,
    "get_voite_daily": daily_vote, "ConvertVoiteToAcc": convert_votes, "off_filter": off_filter,
    "mazamin": mazamin, "accountprice": account_price,
    "favs/new": lambda c: fav(c, True), "del": lambda c: fav(c, False), "show": favs_show,
    "show_playlist_user": show_playlist_user, "show_movie_playlist": show_movie_playlist, "check_faves": check_faves,
    "add_new_playlist": add_new_playlist, "add_to_playlist": add_to_playlist,
    "del_video_to_playlist": del_video_to_playlist, "del_playlist": del_playlist,
    "all": tickets, "select_tiket": ticket_thread, "send": ticket_send, "new_tiket": ticket_send,
    "answer": ticket_send, "send_tiket": ticket_send, "close_tiket": ticket_close, "del_tiket": ticket_del,
}


# ---------------------------------------------------------------- files and pages
def png(w, h, seed):
    r, g, b = (zlib.crc32(seed.encode()) >> s & 0x7F for s in (0, 8, 16))
    rows = []
    for y in range(h):
        px = (r + 90, g + 90, b + 90) if h * 2 // 3 < y < h * 5 // 6 else (r + 40, g + 40, b + 40)
        rows.append(b"\0" + bytes(px) * w)
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b""))


def make_wav(seconds=4, rate=8000):
    buf = io.BytesIO()
    with wave.open(buf, "wb") as w:
        w.setnchannels(1), w.setsampwidth(2), w.setframerate(rate)
        w.writeframes(b"".join(struct.pack("<h", int(2000 * math.sin(2 * math.pi * 440 * i / rate)))
                               for i in range(seconds * rate)))
    return buf.getvalue()


WAV = make_wav()
SRT = open(os.path.join(HERE, "sample-sub.srt"), "rb").read()
SIZES = {"poster": (40, 60), "cast": (40, 40), "banner": (96, 40), "news": (64, 40), "list": (40, 60)}


def purchase_page(q):
    u = next((u for u in D["users"] if str(u["id"]) == q.get("id", [""])[0]), None)
    months = {"1": 1, "2": 3, "3": 6, "4": 12}.get(q.get("post", [""])[0])
    who = f"{u['name']} ({u['phone']})" if u else "unknown user"
    plan = f"{months}-month plan, {S['prices']['price%d' % months]} toman" if months else "no plan chosen"
    return (f"<html><body><h3>Account unpaid</h3><p>Account: {who}</p><p>{plan}</p>"
            "<p>Payment is not available on this local server. The account stays unpaid.</p></body></html>")


def web_page(name, q):
    i = int(q.get("id", ["0"])[0]) if q.get("id", ["0"])[0].isdigit() else 0
    if name == "upcoming":
        body = "Coming next: " + ", ".join(t["title"] for t in sorted(D["titles"], key=SORTS["new"])[:3])
    elif name == "news" and any(n["id"] == i for n in D["news"]):
        n = next(n for n in D["news"] if n["id"] == i)
        body = f"<b>{n['title']}</b>{n['des']}"
    elif name == "title" and i in T:
        body = f"{T[i]['title']} ({T[i]['year']}): {T[i]['description']}"
    else:
        body = {"suggest": "Suggest a title to the admins by sending a ticket.",
                "contact": "Contact: send a ticket from the app.", "invite": "Install the app and sign up.",
                "ad": S["ad"]["text"]}.get(name, "Local test page.")
    return f"<html><body><p>{body}</p></body></html>"


class H(BaseHTTPRequestHandler):
    server_version = "madp2-local/1"

    def log_message(self, fmt, *a):
        print(fmt % a, file=sys.stderr, flush=True)

    def send(self, code, body, ctype, extra=()):
        if isinstance(body, str):
            body = body.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for k, v in extra:
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def do_HEAD(self):
        self.do_GET()

    def do_POST(self):
        self.do_GET()

    def do_GET(self):
        path, _, rawq = self.path.partition("?")  # the path may start with "//" (base + "/app-plus/")
        seg = path.rstrip("/").rsplit("/", 1)[-1]
        q = parse_qs(rawq, keep_blank_values=True)
        n = int(self.headers.get("Content-Length") or 0)
        if n:
            form = parse_qs(self.rfile.read(n).decode("utf-8", "replace"), keep_blank_values=True)
            q.update(form)
        if seg.endswith(".png"):
            kind, _, i = seg[:-4].partition("-")
            return self.send(200, png(*SIZES.get(kind, (40, 40)), seg), "image/png")
        if seg == "sample-clip.wav":
            return self.media(WAV, "audio/wav")
        if seg.endswith(".srt"):
            return self.media(SRT, "application/x-subrip")
        if seg == "request.php":
            return self.send(200, purchase_page(q), "text/html; charset=utf-8")
        if "/web/" in path:
            return self.send(200, web_page(seg, q), "text/html; charset=utf-8")
        if seg == "sms":
            to = q.get("user_name", [""])[0]
            return self.send(200, js([m for m in SMS if to in ("", m["to"])]), "application/json")
        p = {k: v[-1] for k, v in q.items()}
        action, group = p.get("action", ""), seg[:-4] if seg.endswith(".php") else seg
        if not action:
            return self.send(200, js(ok(msg="local backend")), "application/json")
        fn = ROUTES.get(f"{group}/{action}") or ROUTES.get(action)
        if not fn:
            return self.send(404, js({"state_all": "F", "msg": f"Unknown action {action}"}), "application/json")
        m = re.search(r"(?:^|&)key=([^&]*)", rawq)
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port
        c = Ctx(p, f"http://{host}/", m.group(1) if m else "")
        try:
            with LOCK:
                out = fn(c)
        except Fail as e:
            out = {"state_all": "F", "msg": str(e)}
        except Exception:
            traceback.print_exc()
            return self.send(500, js({"state_all": "F", "msg": "Server error"}), "application/json")
        if isinstance(out, str):
            return self.send(200, out, "text/plain")
        self.send(200, js(out), "application/json")

    def media(self, data, ctype):
        m = re.match(r"bytes=(\d*)-(\d*)", self.headers.get("Range", ""))
        if not m or not (m.group(1) or m.group(2)):
            return self.send(200, data, ctype, [("Accept-Ranges", "bytes")])
        a = int(m.group(1)) if m.group(1) else len(data) - int(m.group(2))
        b = int(m.group(2)) if m.group(1) and m.group(2) else len(data) - 1
        if a >= len(data):
            return self.send(416, b"", ctype, [("Content-Range", f"bytes */{len(data)}")])
        b = min(b, len(data) - 1)
        self.send(206, data[a:b + 1], ctype, [("Accept-Ranges", "bytes"), ("Content-Range", f"bytes {a}-{b}/{len(data)}")])


def main():
    if len(sys.argv) != 2 or not sys.argv[1].isdigit():
        sys.exit("usage: python3 stubs/server.py <port>")
    srv = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), H)
    srv.daemon_threads = True
    print(f"listening on http://127.0.0.1:{srv.server_port}/", flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
