/*
 * Routes script-side calls, given by name or numeric id, to typed methods on runtime and wrapper
 * objects. The constructor fills two mirror maps between names and integer ids. getIdByMethod and
 * getMethodNameById read those maps, and invoke uses the name-to-id map when it receives a String.
 * invoke then switches on the id and checks arity, the receiver's runtime type and each argument's
 * type. It calls the first overload that fits, converting Number arguments with intValue,
 * doubleValue or floatValue as the target needs. A completed call returns null, or popPage's
 * result, while a call that fits no case returns the shared noSuchMethod object.
 */
package com.baidu.atomlibrary.processor;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.runtime.AtomVM;
import com.baidu.atomlibrary.boost.runtime.VM;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.wrapper.AnimatorSetWrapper;
import com.baidu.atomlibrary.wrapper.AtomHorizontalScrollViewWrapper;
import com.baidu.atomlibrary.wrapper.AtomScrollViewWrapper;
import com.baidu.atomlibrary.wrapper.ChaosLayoutWrapper;
import com.baidu.atomlibrary.wrapper.EditTextWrapper;
import com.baidu.atomlibrary.wrapper.EventBusWrapper;
import com.baidu.atomlibrary.wrapper.ExternalBoxWrapper;
import com.baidu.atomlibrary.wrapper.ImageViewWrapper;
import com.baidu.atomlibrary.wrapper.MediaPlayerWrapper;
import com.baidu.atomlibrary.wrapper.NodeWrapper;
import com.baidu.atomlibrary.wrapper.ObjectAnimationWrapper;
import com.baidu.atomlibrary.wrapper.PhotoViewWrapper;
import com.baidu.atomlibrary.wrapper.SpanWrapper;
import com.baidu.atomlibrary.wrapper.SvgViewWrapper;
import com.baidu.atomlibrary.wrapper.TextViewWrapper;
import com.baidu.atomlibrary.wrapper.TextWrapper;
import com.baidu.atomlibrary.wrapper.ValueAnimationWrapper;
import com.baidu.atomlibrary.wrapper.ViewGroupWrapper;
import com.baidu.atomlibrary.wrapper.ViewPagerWrapper;
import com.baidu.atomlibrary.wrapper.ViewWrapper;
import com.baidu.atomlibrary.wrapper.WebViewWrapper;
import com.baidu.atomlibrary.wrapper.Wrapper;
import com.baidu.atomlibrary.wrapper.ability.AudioWrapper;
import com.baidu.atomlibrary.wrapper.ability.JSTimerWrapper;
import com.baidu.atomlibrary.wrapper.ability.NetWorkWrapper;
import com.baidu.atomlibrary.wrapper.ability.PageManagerWrapper;
import com.baidu.atomlibrary.wrapper.ability.PickerWrapper;
import com.baidu.atomlibrary.wrapper.ability.ScriptWrapper;
import com.baidu.atomlibrary.wrapper.ability.StyleManagerWrapper;
import com.baidu.atomlibrary.wrapper.ability.SystemVolumeWrapper;
import com.baidu.atomlibrary.wrapper.ability.VideoWrapper;
import com.baidu.atomlibrary.wrapper.endlesslist.EndlessListWrapper;

import java.util.HashMap;

/**
 * After construction the two maps are only read, never written, so a given name keeps the same id
 * for the life of an instance. Callers may therefore cache ids from getIdByMethod and pass them to
 * invoke as Integers, which avoids the String lookup on every call.
 */
public class MethodInvokerCreated implements MethodInvokerInterface {
    /**
     * Sentinel returned by invoke when no case accepts a call. A caller can tell it apart from the
     * null that successful void calls return. The field is static, so every instance shares it,
     * and each constructor run replaces it with a new object. invoke on any instance therefore
     * returns whichever sentinel the most recent construction created.
     */
    private static NoSuchMethod noSuchMethod;

    /**
     * Name-to-id table used by getIdByMethod and by invoke when methodName is a String. Keys mix
     * hyphenated style property names, such as "margin-left", with call names, such as
     * "appendChild". HashMap matching is exact and case-sensitive, so "Margin-Left" or
     * "appendchild" finds nothing and invoke returns noSuchMethod.
     */
    private HashMap<String, Integer> mMethodNameToId;
    /**
     * Reverse table, filled pair by pair alongside mMethodNameToId, so that each id leads back to
     * the one name that maps to it. Only getMethodNameById reads it; invoke never consults this
     * direction.
     */
    private HashMap<Integer, String> mMethodIdToName;

    /**
     * Adding a callable needs three edits that agree: a put in each map here, and a case with the
     * same id in invoke. A name without a case reaches the switch's default and returns
     * noSuchMethod. A case without a name can still be reached, but only by passing its Integer id
     * to invoke.
     */
    public MethodInvokerCreated() {
        // Assigning the static field here means constructing a second instance swaps the sentinel
        // for every existing instance as well.
        noSuchMethod = new NoSuchMethod();

        // Both maps are created empty and then filled in one pass. Entries appear in no particular
        // id order, and nothing relies on insertion or iteration order; only each key-value
        // pairing matters.
        mMethodNameToId = new HashMap<>();
        mMethodIdToName = new HashMap<>();
        // Each entry is written twice, once per direction. If the id changes on only one of the
        // two lines, the lookups disagree. For example, "align-self" could resolve to 117 while
        // getMethodNameById(117) still returns the old name or null.
        mMethodNameToId.put("align-self", 117);
        mMethodIdToName.put(117, "align-self");
        mMethodNameToId.put("cancel", 65);
        mMethodIdToName.put(65, "cancel");
        mMethodNameToId.put("prepare", 215);
        mMethodIdToName.put(215, "prepare");
        mMethodNameToId.put("scrollBy", 82);
        mMethodIdToName.put(82, "scrollBy");
        mMethodNameToId.put("appendListData", 88);
        mMethodIdToName.put(88, "appendListData");
        mMethodNameToId.put("text-scalex", 36);
        mMethodIdToName.put(36, "text-scalex");
        // The underscore-prefixed name _handleConsoleMessage resolves to id 258, whose case calls
        // handleConsoleMessage on a WebViewWrapper. The script-facing name and the Java method
        // name differ only by the leading underscore.
        mMethodNameToId.put("_handleConsoleMessage", 258);
        mMethodIdToName.put(258, "_handleConsoleMessage");
        mMethodNameToId.put("white-space", 51);
        mMethodIdToName.put(51, "white-space");
        mMethodNameToId.put("clickable", 110);
        mMethodIdToName.put(110, "clickable");
        mMethodNameToId.put("removeChild", 18);
        mMethodIdToName.put(18, "removeChild");
        // background-color resolves to id 21. That case calls setBackgroundColor on a SpanWrapper
        // but setStyleBackgroundColor on views, so one property name reaches differently named
        // setters depending on the receiver.
        mMethodNameToId.put("background-color", 21);
        mMethodIdToName.put(21, "background-color");
        mMethodNameToId.put("openPage", 213);
        mMethodIdToName.put(213, "openPage");
        mMethodNameToId.put("getDuration", 199);
        mMethodIdToName.put(199, "getDuration");
        mMethodNameToId.put("pick", 188);
        mMethodIdToName.put(188, "pick");
        mMethodNameToId.put("clearTimeout", 197);
        mMethodIdToName.put(197, "clearTimeout");
        mMethodNameToId.put("border-top-color", 125);
        mMethodIdToName.put(125, "border-top-color");
        mMethodNameToId.put("height", 8);
        mMethodIdToName.put(8, "height");
        mMethodNameToId.put("text-align", 29);
        mMethodIdToName.put(29, "text-align");
        mMethodNameToId.put("_jsConfirm", 254);
        mMethodIdToName.put(254, "_jsConfirm");
        mMethodNameToId.put("getScrollData", 85);
        mMethodIdToName.put(85, "getScrollData");
        mMethodNameToId.put("appendChild", 6);
        mMethodIdToName.put(6, "appendChild");
        mMethodNameToId.put("ellipsize", 50);
        mMethodIdToName.put(50, "ellipsize");
        mMethodNameToId.put("margin", 149);
        mMethodIdToName.put(149, "margin");
        mMethodNameToId.put("margin-horizontal", 147);
        mMethodIdToName.put(147, "margin-horizontal");
        mMethodNameToId.put("seekBack", 205);
        mMethodIdToName.put(205, "seekBack");
        mMethodNameToId.put("setTextContent", 7);
        mMethodIdToName.put(7, "setTextContent");
        mMethodNameToId.put("stopSpeaker", 233);
        mMethodIdToName.put(233, "stopSpeaker");
        mMethodNameToId.put("max-length", 178);
        mMethodIdToName.put(178, "max-length");
        mMethodNameToId.put("border-top-right-radius", 130);
        mMethodIdToName.put(130, "border-top-right-radius");
        mMethodNameToId.put("text-overflow", 49);
        mMethodIdToName.put(49, "text-overflow");
        mMethodNameToId.put("scale-type", 12);
        mMethodIdToName.put(12, "scale-type");
        mMethodNameToId.put("margin-right", 143);
        mMethodIdToName.put(143, "margin-right");
        mMethodNameToId.put("scrollTo", 83);
        mMethodIdToName.put(83, "scrollTo");
        mMethodNameToId.put("delay", 68);
        mMethodIdToName.put(68, "delay");
        mMethodNameToId.put("insertItemData", 91);
        mMethodIdToName.put(91, "insertItemData");
        mMethodNameToId.put("gifLoopCount", 11);
        mMethodIdToName.put(11, "gifLoopCount");
        mMethodNameToId.put("setNeedsConfirmBar", 192);
        mMethodIdToName.put(192, "setNeedsConfirmBar");
        mMethodNameToId.put("stop", 217);
        mMethodIdToName.put(217, "stop");
        mMethodNameToId.put("left", 158);
        mMethodIdToName.put(158, "left");
        mMethodNameToId.put("transform-origin", 168);
        mMethodIdToName.put(168, "transform-origin");
        // setSoftKeyBoardMode resolves to id 242, which calls setWindowSoftKeyBoardMode on an
        // AtomVM. A search for the script name will not find the Java method name.
        mMethodNameToId.put("setSoftKeyBoardMode", 242);
        mMethodIdToName.put(242, "setSoftKeyBoardMode");
        mMethodNameToId.put("destroyAll", 244);
        mMethodIdToName.put(244, "destroyAll");
        mMethodNameToId.put("border-bottom-color", 127);
        mMethodIdToName.put(127, "border-bottom-color");
        // blur resolves to id 13, whose case uses arity to choose between two unrelated calls.
        // With no arguments it is the EditTextWrapper blur call; with one String argument it is a
        // blur-radius style on images.
        mMethodNameToId.put("blur", 13);
        mMethodIdToName.put(13, "blur");
        mMethodNameToId.put("_evalJs", 259);
        mMethodIdToName.put(259, "_evalJs");
        mMethodNameToId.put("viewport-height", 238);
        mMethodIdToName.put(238, "viewport-height");
        mMethodNameToId.put("single-line", 53);
        mMethodIdToName.put(53, "single-line");
        mMethodNameToId.put("attribute", 225);
        mMethodIdToName.put(225, "attribute");
        mMethodNameToId.put("resume", 67);
        mMethodIdToName.put(67, "resume");
        mMethodNameToId.put("_jsPrompt", 256);
        mMethodIdToName.put(256, "_jsPrompt");
        // commandExecByFrame resolves to id 236, which calls setCommandExecByFrame on an AtomVM
        // with a Boolean argument.
        mMethodNameToId.put("commandExecByFrame", 236);
        mMethodIdToName.put(236, "commandExecByFrame");
        mMethodNameToId.put("right", 160);
        mMethodIdToName.put(160, "right");
        mMethodNameToId.put("setTimeout", 195);
        mMethodIdToName.put(195, "setTimeout");
        mMethodNameToId.put("opacity", 111);
        mMethodIdToName.put(111, "opacity");
        mMethodNameToId.put("wrap", 165);
        mMethodIdToName.put(165, "wrap");
        mMethodNameToId.put("startGif", 16);
        mMethodIdToName.put(16, "startGif");
        mMethodNameToId.put("min-width", 46);
        mMethodIdToName.put(46, "min-width");
        mMethodNameToId.put("font", 37);
        mMethodIdToName.put(37, "font");
        // register resolves to id 229, which calls initEventBus on an EventBusWrapper with one
        // String. The script name and the Java method name differ.
        mMethodNameToId.put("register", 229);
        mMethodIdToName.put(229, "register");
        mMethodNameToId.put("roundedCorners", 14);
        mMethodIdToName.put(14, "roundedCorners");
        mMethodNameToId.put("padding-vertical", 156);
        mMethodIdToName.put(156, "padding-vertical");
        mMethodNameToId.put("pickDate", 186);
        mMethodIdToName.put(186, "pickDate");
        mMethodNameToId.put("insertBefore", 19);
        mMethodIdToName.put(19, "insertBefore");
        mMethodNameToId.put("box-shadow", 170);
        mMethodIdToName.put(170, "box-shadow");
        mMethodNameToId.put("viewport-width", 237);
        mMethodIdToName.put(237, "viewport-width");
        mMethodNameToId.put("renderOn", 206);
        mMethodIdToName.put(206, "renderOn");
        mMethodNameToId.put("line-spacing", 47);
        mMethodIdToName.put(47, "line-spacing");
        mMethodNameToId.put("border-width", 123);
        mMethodIdToName.put(123, "border-width");
        mMethodNameToId.put("radius", 180);
        mMethodIdToName.put(180, "radius");
        mMethodNameToId.put("_jsBeforeUnloadResult", 253);
        mMethodIdToName.put(253, "_jsBeforeUnloadResult");
        mMethodNameToId.put("visibility", 107);
        mMethodIdToName.put(107, "visibility");
        mMethodNameToId.put("border-right-width", 121);
        mMethodIdToName.put(121, "border-right-width");
        mMethodNameToId.put("margin-start", 145);
        mMethodIdToName.put(145, "margin-start");
        mMethodNameToId.put("current-page", 61);
        mMethodIdToName.put(61, "current-page");
        mMethodNameToId.put("border-right-color", 126);
        mMethodIdToName.put(126, "border-right-color");
        mMethodNameToId.put("playtogether", 75);
        mMethodIdToName.put(75, "playtogether");
        mMethodNameToId.put("playbefore", 73);
        mMethodIdToName.put(73, "playbefore");
        mMethodNameToId.put("canGoForward", 260);
        mMethodIdToName.put(260, "canGoForward");
        mMethodNameToId.put("setSpeed", 220);
        mMethodIdToName.put(220, "setSpeed");
        mMethodNameToId.put("fading-edge", 78);
        mMethodIdToName.put(78, "fading-edge");
        mMethodNameToId.put("loadUrl", 102);
        mMethodIdToName.put(102, "loadUrl");
        mMethodNameToId.put("removeItemRange", 90);
        mMethodIdToName.put(90, "removeItemRange");
        mMethodNameToId.put("setScope", 4);
        mMethodIdToName.put(4, "setScope");
        mMethodNameToId.put("mediumScale", 222);
        mMethodIdToName.put(222, "mediumScale");
        mMethodNameToId.put("playsequentially", 76);
        mMethodIdToName.put(76, "playsequentially");
        mMethodNameToId.put("setStyles", 26);
        mMethodIdToName.put(26, "setStyles");
        // batchCommandsExecFinish resolves to id 243, which calls
        // runBatchCommandsExecFinishCallBack on any VM. The receiver can be any VM, not only an
        // AtomVM.
        mMethodNameToId.put("batchCommandsExecFinish", 243);
        mMethodIdToName.put(243, "batchCommandsExecFinish");
        mMethodNameToId.put("scrollbar", 79);
        mMethodIdToName.put(79, "scrollbar");
        mMethodNameToId.put("setColumns", 189);
        mMethodIdToName.put(189, "setColumns");
        mMethodNameToId.put("createTextNode", 2);
        mMethodIdToName.put(2, "createTextNode");
        mMethodNameToId.put("color", 20);
        mMethodIdToName.put(20, "color");
        mMethodNameToId.put("repeatMode", 227);
        mMethodIdToName.put(227, "repeatMode");
        mMethodNameToId.put("canGoBack", 101);
        mMethodIdToName.put(101, "canGoBack");
        mMethodNameToId.put("padding-left", 151);
        mMethodIdToName.put(151, "padding-left");
        mMethodNameToId.put("placeholder-color", 175);
        mMethodIdToName.put(175, "placeholder-color");
        mMethodNameToId.put("show", 193);
        mMethodIdToName.put(193, "show");
        mMethodNameToId.put("min-height", 41);
        mMethodIdToName.put(41, "min-height");
        mMethodNameToId.put("ems", 44);
        mMethodIdToName.put(44, "ems");
        mMethodNameToId.put("callJsBridgeHandler", 263);
        mMethodIdToName.put(263, "callJsBridgeHandler");
        mMethodNameToId.put("content", 179);
        mMethodIdToName.put(179, "content");
        mMethodNameToId.put("margin-left", 141);
        mMethodIdToName.put(141, "margin-left");
        mMethodNameToId.put("duration", 63);
        mMethodIdToName.put(63, "duration");
        // visiableItemRange is spelled as it stands here and in the EndlessListWrapper method it
        // reaches through id 96. A caller using any other spelling gets noSuchMethod.
        mMethodNameToId.put("visiableItemRange", 96);
        mMethodIdToName.put(96, "visiableItemRange");
        mMethodNameToId.put("setAttribute", 3);
        mMethodIdToName.put(3, "setAttribute");
        mMethodNameToId.put("page-height", 58);
        mMethodIdToName.put(58, "page-height");
        mMethodNameToId.put("end", 162);
        mMethodIdToName.put(162, "end");
        mMethodNameToId.put("removeAttribute", 174);
        mMethodIdToName.put(174, "removeAttribute");
        mMethodNameToId.put("setAutoHideTopbar", 94);
        mMethodIdToName.put(94, "setAutoHideTopbar");
        mMethodNameToId.put("max-ems", 42);
        mMethodIdToName.put(42, "max-ems");
        mMethodNameToId.put("scrollToPosition", 93);
        mMethodIdToName.put(93, "scrollToPosition");
        mMethodNameToId.put("pageDown", 98);
        mMethodIdToName.put(98, "pageDown");
        mMethodNameToId.put("rotation", 114);
        mMethodIdToName.put(114, "rotation");
        mMethodNameToId.put("setClass", 5);
        mMethodIdToName.put(5, "setClass");
        mMethodNameToId.put("text-decoration", 24);
        mMethodIdToName.put(24, "text-decoration");
        mMethodNameToId.put("letter-spacing", 48);
        mMethodIdToName.put(48, "letter-spacing");
        // start resolves to id 64, which serves two roles. With no arguments it starts an
        // animation; with one String on a ViewWrapper it calls setStylePositionStart.
        mMethodNameToId.put("start", 64);
        mMethodIdToName.put(64, "start");
        mMethodNameToId.put("vertical-align", 30);
        mMethodIdToName.put(30, "vertical-align");
        mMethodNameToId.put("scrollToElement", 62);
        mMethodIdToName.put(62, "scrollToElement");
        mMethodNameToId.put("border-left-width", 119);
        mMethodIdToName.put(119, "border-left-width");
        mMethodNameToId.put("setType", 218);
        mMethodIdToName.put(218, "setType");
        mMethodNameToId.put("seekTo", 203);
        mMethodIdToName.put(203, "seekTo");
        mMethodNameToId.put("target", 70);
        mMethodIdToName.put(70, "target");
        mMethodNameToId.put("popPage", 214);
        mMethodIdToName.put(214, "popPage");
        mMethodNameToId.put("getPosition", 200);
        mMethodIdToName.put(200, "getPosition");
        mMethodNameToId.put("max-width", 43);
        mMethodIdToName.put(43, "max-width");
        mMethodNameToId.put("zoom-out", 60);
        mMethodIdToName.put(60, "zoom-out");
        mMethodNameToId.put("addEventListener", 173);
        mMethodIdToName.put(173, "addEventListener");
        mMethodNameToId.put("setText", 28);
        mMethodIdToName.put(28, "setText");
        mMethodNameToId.put("play", 71);
        mMethodIdToName.put(71, "play");
        mMethodNameToId.put("onPageRenderStart", 239);
        mMethodIdToName.put(239, "onPageRenderStart");
        mMethodNameToId.put("shadow", 52);
        mMethodIdToName.put(52, "shadow");
        mMethodNameToId.put("playafter", 74);
        mMethodIdToName.put(74, "playafter");
        mMethodNameToId.put("restartGif", 17);
        mMethodIdToName.put(17, "restartGif");
        mMethodNameToId.put("release", 207);
        mMethodIdToName.put(207, "release");
        mMethodNameToId.put("focus", 112);
        mMethodIdToName.put(112, "focus");
        mMethodNameToId.put("getCookie", 209);
        mMethodIdToName.put(209, "getCookie");
        mMethodNameToId.put("flex-wrap", 164);
        mMethodIdToName.put(164, "flex-wrap");
        mMethodNameToId.put("page-width", 57);
        mMethodIdToName.put(57, "page-width");
        mMethodNameToId.put("flex-shrink", 139);
        mMethodIdToName.put(139, "flex-shrink");
        mMethodNameToId.put("rotationX", 245);
        mMethodIdToName.put(245, "rotationX");
        mMethodNameToId.put("rotationY", 246);
        mMethodIdToName.put(246, "rotationY");
        mMethodNameToId.put("goforward", 99);
        mMethodIdToName.put(99, "goforward");
        mMethodNameToId.put("align-content", 115);
        mMethodIdToName.put(115, "align-content");
        mMethodNameToId.put("zoomable", 224);
        mMethodIdToName.put(224, "zoomable");
        mMethodNameToId.put("max-lines", 32);
        mMethodIdToName.put(32, "max-lines");
        mMethodNameToId.put("_jsBeforeUnload", 252);
        mMethodIdToName.put(252, "_jsBeforeUnload");
        mMethodNameToId.put("getBoundingRect", 105);
        mMethodIdToName.put(105, "getBoundingRect");
        mMethodNameToId.put("hScrollTo", 80);
        mMethodIdToName.put(80, "hScrollTo");
        mMethodNameToId.put("registerJsBridgeHandler", 262);
        mMethodIdToName.put(262, "registerJsBridgeHandler");
        mMethodNameToId.put("hScrollBy", 81);
        mMethodIdToName.put(81, "hScrollBy");
        mMethodNameToId.put("setFocusType", 216);
        mMethodIdToName.put(216, "setFocusType");
        mMethodNameToId.put("_jsAlertResult", 251);
        mMethodIdToName.put(251, "_jsAlertResult");
        // destroy resolves to id 27. With no arguments it destroys a Wrapper itself; with one
        // Number it asks a VM to destroy the object with that id.
        mMethodNameToId.put("destroy", 27);
        mMethodIdToName.put(27, "destroy");
        mMethodNameToId.put("dismiss", 194);
        mMethodIdToName.put(194, "dismiss");
        mMethodNameToId.put("user-interaction", 59);
        mMethodIdToName.put(59, "user-interaction");
        mMethodNameToId.put("focusable", 113);
        mMethodIdToName.put(113, "focusable");
        mMethodNameToId.put("setListData", 87);
        mMethodIdToName.put(87, "setListData");
        mMethodNameToId.put("flex-basis", 136);
        mMethodIdToName.put(136, "flex-basis");
        mMethodNameToId.put("pageUp", 97);
        mMethodIdToName.put(97, "pageUp");
        mMethodNameToId.put("enableZoom", 261);
        mMethodIdToName.put(261, "enableZoom");
        mMethodNameToId.put("shadow-qualify", 171);
        mMethodIdToName.put(171, "shadow-qualify");
        mMethodNameToId.put("onPageRenderEnd", 240);
        mMethodIdToName.put(240, "onPageRenderEnd");
        mMethodNameToId.put("translationX", 166);
        mMethodIdToName.put(166, "translationX");
        mMethodNameToId.put("minimumScale", 221);
        mMethodIdToName.put(221, "minimumScale");
        // showFetchEndItem resolves to id 95, whose case calls showNoMoreDataItem on an
        // EndlessListWrapper. The script-facing name and the wrapper method name differ.
        mMethodNameToId.put("showFetchEndItem", 95);
        mMethodIdToName.put(95, "showFetchEndItem");
        mMethodNameToId.put("translationY", 167);
        mMethodIdToName.put(167, "translationY");
        mMethodNameToId.put("translationZ", 247);
        mMethodIdToName.put(247, "translationZ");
        mMethodNameToId.put("padding-right", 153);
        mMethodIdToName.put(153, "padding-right");
        mMethodNameToId.put("updateItemData", 89);
        mMethodIdToName.put(89, "updateItemData");
        mMethodNameToId.put("border-top-width", 120);
        mMethodIdToName.put(120, "border-top-width");
        mMethodNameToId.put("moveItem", 92);
        mMethodIdToName.put(92, "moveItem");
        mMethodNameToId.put("border-left-color", 124);
        mMethodIdToName.put(124, "border-left-color");
        mMethodNameToId.put("top", 159);
        mMethodIdToName.put(159, "top");
        mMethodNameToId.put("_jsPromptResult", 257);
        mMethodIdToName.put(257, "_jsPromptResult");
        mMethodNameToId.put("highlight-color", 33);
        mMethodIdToName.put(33, "highlight-color");
        mMethodNameToId.put("margin-end", 146);
        mMethodIdToName.put(146, "margin-end");
        mMethodNameToId.put("setItems", 191);
        mMethodIdToName.put(191, "setItems");
        mMethodNameToId.put("loadScript", 212);
        mMethodIdToName.put(212, "loadScript");
        mMethodNameToId.put("pickTime", 187);
        mMethodIdToName.put(187, "pickTime");
        mMethodNameToId.put("display", 25);
        mMethodIdToName.put(25, "display");
        mMethodNameToId.put("cursor-color", 177);
        mMethodIdToName.put(177, "cursor-color");
        // setFirstPageCommands resolves to id 231, whose case calls setFistPageCommands on an
        // AtomVM. The Java method name is spelled as it stands there.
        mMethodNameToId.put("setFirstPageCommands", 231);
        mMethodIdToName.put(231, "setFirstPageCommands");
        mMethodNameToId.put("stopRefreshing", 86);
        mMethodIdToName.put(86, "stopRefreshing");
        mMethodNameToId.put("_jsConfirmResult", 255);
        mMethodIdToName.put(255, "_jsConfirmResult");
        mMethodNameToId.put("width", 9);
        mMethodIdToName.put(9, "width");
        mMethodNameToId.put("justify-content", 140);
        mMethodIdToName.put(140, "justify-content");
        mMethodNameToId.put("margin-bottom", 144);
        mMethodIdToName.put(144, "margin-bottom");
        mMethodNameToId.put("seekForward", 204);
        mMethodIdToName.put(204, "seekForward");
        mMethodNameToId.put("aspect-ratio", 118);
        mMethodIdToName.put(118, "aspect-ratio");
        mMethodNameToId.put("min-ems", 45);
        mMethodIdToName.put(45, "min-ems");
        mMethodNameToId.put("setColumnsAndWeights", 190);
        mMethodIdToName.put(190, "setColumnsAndWeights");
        mMethodNameToId.put("scaleX", 169);
        mMethodIdToName.put(169, "scaleX");
        mMethodNameToId.put("scaleY", 172);
        mMethodIdToName.put(172, "scaleY");
        mMethodNameToId.put("download", 210);
        mMethodIdToName.put(210, "download");
        mMethodNameToId.put("overflow", 150);
        mMethodIdToName.put(150, "overflow");
        mMethodNameToId.put("font-padding", 31);
        mMethodIdToName.put(31, "font-padding");
        mMethodNameToId.put("addScope", 184);
        mMethodIdToName.put(184, "addScope");
        mMethodNameToId.put("page-limit", 56);
        mMethodIdToName.put(56, "page-limit");
        mMethodNameToId.put("postMessage", 230);
        mMethodIdToName.put(230, "postMessage");
        // Id 0 belongs to create. getIdByMethod returns a boxed Integer, so an unknown name (null)
        // is still distinguishable from this valid id 0.
        mMethodNameToId.put("create", 0);
        mMethodIdToName.put(0, "create");
        mMethodNameToId.put("border-top-left-radius", 129);
        mMethodIdToName.put(129, "border-top-left-radius");
        mMethodNameToId.put("background-image", 108);
        mMethodIdToName.put(108, "background-image");
        mMethodNameToId.put("closePage", 234);
        mMethodIdToName.put(234, "closePage");
        mMethodNameToId.put("min-lines", 40);
        mMethodIdToName.put(40, "min-lines");
        mMethodNameToId.put("repeatCount", 226);
        mMethodIdToName.put(226, "repeatCount");
        mMethodNameToId.put("clip-children", 228);
        mMethodIdToName.put(228, "clip-children");
        mMethodNameToId.put("logSync", 241);
        mMethodIdToName.put(241, "logSync");
        mMethodNameToId.put("isPlaying", 201);
        mMethodIdToName.put(201, "isPlaying");
        mMethodNameToId.put("bottom", 161);
        mMethodIdToName.put(161, "bottom");
        mMethodNameToId.put("stopLoading", 104);
        mMethodIdToName.put(104, "stopLoading");
        mMethodNameToId.put("maximumScale", 223);
        mMethodIdToName.put(223, "maximumScale");
        mMethodNameToId.put("link-color", 35);
        mMethodIdToName.put(35, "link-color");
        mMethodNameToId.put("timingFunction", 69);
        mMethodIdToName.put(69, "timingFunction");
        mMethodNameToId.put("pause", 66);
        mMethodIdToName.put(66, "pause");
        mMethodNameToId.put("background", 109);
        mMethodIdToName.put(109, "background");
        mMethodNameToId.put("border-bottom-width", 122);
        mMethodIdToName.put(122, "border-bottom-width");
        // _receiveIcon resolves to id 249, which calls enableReceiveIcon on a WebViewWrapper with
        // a Boolean argument.
        mMethodNameToId.put("_receiveIcon", 249);
        mMethodIdToName.put(249, "_receiveIcon");
        mMethodNameToId.put("position", 163);
        mMethodIdToName.put(163, "position");
        mMethodNameToId.put("_jsAlert", 250);
        mMethodIdToName.put(250, "_jsAlert");
        mMethodNameToId.put("tranClassMap", 248);
        mMethodIdToName.put(248, "tranClassMap");
        mMethodNameToId.put("max-height", 39);
        mMethodIdToName.put(39, "max-height");
        mMethodNameToId.put("request", 208);
        mMethodIdToName.put(208, "request");
        mMethodNameToId.put("goback", 100);
        mMethodIdToName.put(100, "goback");
        mMethodNameToId.put("font-size", 22);
        mMethodIdToName.put(22, "font-size");
        mMethodNameToId.put("cursor-visible", 38);
        mMethodIdToName.put(38, "cursor-visible");
        mMethodNameToId.put("stopGif", 15);
        mMethodIdToName.put(15, "stopGif");
        mMethodNameToId.put("clearInterval", 198);
        mMethodIdToName.put(198, "clearInterval");
        mMethodNameToId.put("border-radius", 133);
        mMethodIdToName.put(133, "border-radius");
        mMethodNameToId.put("data-src", 211);
        mMethodIdToName.put(211, "data-src");
        mMethodNameToId.put("margin-vertical", 148);
        mMethodIdToName.put(148, "margin-vertical");
        mMethodNameToId.put("flex-direction", 137);
        mMethodIdToName.put(137, "flex-direction");
        mMethodNameToId.put("vScrollTo", 181);
        mMethodIdToName.put(181, "vScrollTo");
        mMethodNameToId.put("reload", 103);
        mMethodIdToName.put(103, "reload");
        mMethodNameToId.put("setInterval", 196);
        mMethodIdToName.put(196, "setInterval");
        mMethodNameToId.put("flex", 135);
        mMethodIdToName.put(135, "flex");
        mMethodNameToId.put("setMute", 202);
        mMethodIdToName.put(202, "setMute");
        mMethodNameToId.put("sendEvent", 235);
        mMethodIdToName.put(235, "sendEvent");
        // setStyle resolves to id 1, the case with the most overloads. It serves four scroll and
        // span receiver types, and NodeWrapper adds numeric keys and numeric values.
        mMethodNameToId.put("setStyle", 1);
        mMethodIdToName.put(1, "setStyle");
        mMethodNameToId.put("border-bottom-right-radius", 131);
        mMethodIdToName.put(131, "border-bottom-right-radius");
        mMethodNameToId.put("margin-top", 142);
        mMethodIdToName.put(142, "margin-top");
        mMethodNameToId.put("getVisibleRect", 106);
        mMethodIdToName.put(106, "getVisibleRect");
        mMethodNameToId.put("defaultFont", 183);
        mMethodIdToName.put(183, "defaultFont");
        mMethodNameToId.put("registerScene", 232);
        mMethodIdToName.put(232, "registerScene");
        mMethodNameToId.put("direction", 134);
        mMethodIdToName.put(134, "direction");
        mMethodNameToId.put("border-bottom-left-radius", 132);
        mMethodIdToName.put(132, "border-bottom-left-radius");
        mMethodNameToId.put("padding-top", 152);
        mMethodIdToName.put(152, "padding-top");
        mMethodNameToId.put("padding", 157);
        mMethodIdToName.put(157, "padding");
        mMethodNameToId.put("orientation", 54);
        mMethodIdToName.put(54, "orientation");
        mMethodNameToId.put("src", 10);
        mMethodIdToName.put(10, "src");
        mMethodNameToId.put("setLooping", 219);
        mMethodIdToName.put(219, "setLooping");
        mMethodNameToId.put("padding-horizontal", 155);
        mMethodIdToName.put(155, "padding-horizontal");
        mMethodNameToId.put("clear", 176);
        mMethodIdToName.put(176, "clear");
        mMethodNameToId.put("padding-bottom", 154);
        mMethodIdToName.put(154, "padding-bottom");
        mMethodNameToId.put("border-color", 128);
        mMethodIdToName.put(128, "border-color");
        mMethodNameToId.put("page-margin", 55);
        mMethodIdToName.put(55, "page-margin");
        mMethodNameToId.put("invalidate", 77);
        mMethodIdToName.put(77, "invalidate");
        mMethodNameToId.put("setVolume", 185);
        mMethodIdToName.put(185, "setVolume");
        mMethodNameToId.put("font-style", 23);
        mMethodIdToName.put(23, "font-style");
        mMethodNameToId.put("scrollToEnd", 84);
        mMethodIdToName.put(84, "scrollToEnd");
        mMethodNameToId.put("flex-grow", 138);
        mMethodIdToName.put(138, "flex-grow");
        mMethodNameToId.put("hint-color", 34);
        mMethodIdToName.put(34, "hint-color");
        mMethodNameToId.put("playwith", 72);
        mMethodIdToName.put(72, "playwith");
        mMethodNameToId.put("vScrollBy", 182);
        mMethodIdToName.put(182, "vScrollBy");
        mMethodNameToId.put("align-items", 116);
        mMethodIdToName.put(116, "align-items");
    }

    /**
     * Returns the id for an exact name, or null when the name has no entry. A null name also
     * returns null, because HashMap accepts a null key and none is stored. For example, "height"
     * returns 8 and "Height" returns null.
     */
    @Override
    public Integer getIdByMethod(String method) {
        // mMethodNameToId is assigned in the constructor before any method can run, so in practice
        // the lookup branch is the one taken.
        if (mMethodNameToId != null) return mMethodNameToId.get(method);
        return null;
    }

    /**
     * The int is boxed to an Integer key for the lookup. For example, 117 returns "align-self",
     * while an id without an entry, such as -1 or 264, returns null.
     */
    @Override
    public String getMethodNameById(int id) {
        if (mMethodIdToName != null) return mMethodIdToName.get(id);
        return null;
    }

    /**
     * who is the receiver, methodName is an Integer id or a String name, and args holds the call's
     * arguments in order. Calling with no trailing arguments gives an empty array, which is what
     * the zero-argument cases test for. Exceptions thrown by the target methods propagate to the
     * caller unchanged; only type and arity mismatches are turned into noSuchMethod.
     */
    @Override
    public Object invoke(Object who, Object methodName, Object... args) throws Exception {
        // -1 means "no id resolved"; no map entry uses it. An Integer -1 passed directly therefore
        // takes the same early exit as an unknown name.
        int which = -1;

        // An Integer skips the map entirely, so any id that has a case can be invoked even without
        // a name entry. A Long, a Double or a null methodName is neither Integer nor String, so
        // which stays -1.
        if (methodName instanceof Integer) {
            which = (int) methodName;
        } else if (methodName instanceof String) {
            // An unknown name gives a null lookup and becomes -1. For example, "scrollby" (wrong
            // case) returns noSuchMethod here, before the switch is reached.
            Integer id = mMethodNameToId.get(methodName);
            which = id != null ? id : -1;
        }

        // This covers unresolved names, the -1 id and unsupported methodName types. Ids that pass
        // this point but have no case are handled later by the default branch.
        if (which == -1) {
            return noSuchMethod;
        }

        // each case checks arity, receiver type and argument types, then dispatches; unmatched calls fall through to noSuchMethod
        switch (which) {
            // create on an AtomVM needs exactly two arguments, an id and a second value. The
            // second value's type chooses the overload: a String goes to one create method, a
            // Number to the other.
            case 0:
                if (args.length != 2 || !(who instanceof AtomVM)) {
                    break;
                }
                // The String overload is tried first. If the pair is not (Number or null, String
                // or null), the code tests the numeric pair instead. For create(5, 12.0) the
                // String test fails and the Number test passes, so the call becomes create(5,
                // Integer.valueOf(12)). A null second value passes the String test and is
                // forwarded as a null String.
                if ((args[0] != null && !(args[0] instanceof Number)) || (args[1] != null && !(args[1] instanceof String))) {
                    // This point is reached only when the String form was rejected. A second value
                    // that is neither String nor Number, such as a Boolean, breaks out here to
                    // noSuchMethod.
                    if ((args[0] != null && !(args[0] instanceof Number)) || (args[1] != null && !(args[1] instanceof Number))) {
                        break;
                    }
                    ((AtomVM) who).create(((Number) args[0]).intValue(), Integer.valueOf(((Number) args[1]).intValue()));
                    return null;
                }
                ((AtomVM) who).create(((Number) args[0]).intValue(), (String) args[1]);
                return null;
            // setStyle branches are tried in written order, and the first receiver type that
            // matches wins. A receiver that is an instance of several listed types is handled by
            // the earliest branch. Only NodeWrapper accepts numeric keys or numeric values.
            case 1:
                if (args.length != 2) {
                    break;
                }
                // The scroll view and span receivers accept only (String, String). A numeric value
                // for them falls through to the later tests and returns noSuchMethod, unless the
                // receiver is also a NodeWrapper.
                if (who instanceof AtomScrollViewWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)) {
                    ((AtomScrollViewWrapper) who).setStyle((String) args[0], (String) args[1]);
                    return null;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)) {
                    ((SpanWrapper) who).setStyle((String) args[0], (String) args[1]);
                    return null;
                }
                // NodeWrapper offers four overloads: the key may be a numeric id or a name, and
                // the value may be text or a Number. For ("color", "#fff") the third branch runs;
                // for (20, 1.5) the second runs with key 20 and the Number 1.5 passed unconverted.
                // With both arguments null, the first branch matches.
                if (who instanceof NodeWrapper) {
                    // The conditional yields a boxed Integer, so a null key is passed on as null
                    // rather than being unboxed here. A key of 20.9 becomes 20 through intValue.
                    if ((args[0] == null || args[0] instanceof Number) && (args[1] == null || args[1] instanceof String)) {
                        ((NodeWrapper) who).setStyle(args[0] == null ? null : ((Number) args[0]).intValue(), (String) args[1]);
                        return null;
                    }
                    // Numeric values are forwarded as the Number object itself, without
                    // conversion, so the wrapper sees the caller's exact value, e.g. 1.5 rather
                    // than 1.
                    if ((args[0] == null || args[0] instanceof Number) && (args[1] == null || args[1] instanceof Number)) {
                        ((NodeWrapper) who).setStyle(args[0] == null ? null : ((Number) args[0]).intValue(), (Number) args[1]);
                        return null;
                    }
                    // Name keys are tested only after the numeric-key forms. A null key therefore
                    // always takes one of the numeric-key branches above, since null passes both
                    // kinds of key test.
                    if ((args[0] == null || args[0] instanceof String) && (args[1] == null || args[1] instanceof String)) {
                        ((NodeWrapper) who).setStyle((String) args[0], (String) args[1]);
                        return null;
                    }
                    if ((args[0] == null || args[0] instanceof String) && (args[1] == null || args[1] instanceof Number)) {
                        ((NodeWrapper) who).setStyle((String) args[0], (Number) args[1]);
                        return null;
                    }
                }
                // This is reached only when the receiver is not a NodeWrapper, or when its
                // arguments fit no NodeWrapper pattern, such as a Boolean value.
                if (who instanceof AtomHorizontalScrollViewWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)) {
                    ((AtomHorizontalScrollViewWrapper) who).setStyle((String) args[0], (String) args[1]);
                    return null;
                }
                // A Boolean or ATOMObject value lands here for every receiver, because no setStyle
                // branch accepts those types.
                break;
            // createTextNode requires an AtomVM and a (Number, String) pair. The id is truncated
            // by intValue, so 4.0 and 4.7 both address 4. A null id passes the type test, and the
            // unboxing then throws NullPointerException out of invoke instead of returning
            // noSuchMethod.
            case 2:
                if (args.length != 2 || !(who instanceof AtomVM) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof String))) {
                    break;
                }
                ((AtomVM) who).createTextNode(((Number) args[0]).intValue(), (String) args[1]);
                return null;
            // setAttribute receivers are tried in written order. Most accept only (String,
            // String). EndlessListWrapper, ExternalBoxWrapper and ViewWrapper also take structured
            // ATOMObject or ATOMArray values, and ViewWrapper alone accepts numeric keys.
            case 3:
                if (args.length != 2) {
                    break;
                }
                // EndlessListWrapper accepts a String value or an ATOMArray. An ATOMObject value
                // fails both tests and continues to the later receiver checks rather than stopping
                // here.
                if (who instanceof EndlessListWrapper) {
                    if ((args[0] == null || args[0] instanceof String) && (args[1] == null || args[1] instanceof String)) {
                        ((EndlessListWrapper) who).setAttribute((String) args[0], (String) args[1]);
                        return null;
                    }
                    if ((args[0] == null || args[0] instanceof String) && (args[1] == null || args[1] instanceof ATOMArray)) {
                        ((EndlessListWrapper) who).setAttribute((String) args[0], (ATOMArray) args[1]);
                        return null;
                    }
                }
                // ScriptWrapper takes only (String, String). Its source can also be set through
                // the separate data-src name (id 211), which calls setSrc directly.
                if (who instanceof ScriptWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)) {
                    ((ScriptWrapper) who).setAttribute((String) args[0], (String) args[1]);
                    return null;
                }
                if (who instanceof SvgViewWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)) {
                    ((SvgViewWrapper) who).setAttribute((String) args[0], (String) args[1]);
                    return null;
                }
                // ExternalBoxWrapper tests a String value, then an ATOMObject, then an ATOMArray.
                // A null value is caught by the String test, because that test comes first.
                if (who instanceof ExternalBoxWrapper) {
                    if ((args[0] == null || args[0] instanceof String) && (args[1] == null || args[1] instanceof String)) {
                        ((ExternalBoxWrapper) who).setAttribute((String) args[0], (String) args[1]);
                        return null;
                    }
                    if ((args[0] == null || args[0] instanceof String) && (args[1] == null || args[1] instanceof ATOMObject)) {
                        ((ExternalBoxWrapper) who).setAttribute((String) args[0], (ATOMObject) args[1]);
                        return null;
                    }
                    if ((args[0] == null || args[0] instanceof String) && (args[1] == null || args[1] instanceof ATOMArray)) {
                        ((ExternalBoxWrapper) who).setAttribute((String) args[0], (ATOMArray) args[1]);
                        return null;
                    }
                }
                // ImageViewWrapper and SpanWrapper are tested before ViewWrapper. For an image
                // receiver, a (String, String) call reaches ImageViewWrapper.setAttribute whether
                // or not the receiver is also a ViewWrapper.
                if (who instanceof ImageViewWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)) {
                    ((ImageViewWrapper) who).setAttribute((String) args[0], (String) args[1]);
                    return null;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)) {
                    ((SpanWrapper) who).setAttribute((String) args[0], (String) args[1]);
                    return null;
                }
                // ViewWrapper has six overloads: three value types, each with a String key and
                // then with a Number key. String-key forms are tried first, so a null key is
                // always treated as a String key. The Number-key forms run only for a non-null
                // Number key, truncated by intValue, e.g. 3.9 becomes 3.
                if (who instanceof ViewWrapper) {
                    if ((args[0] == null || args[0] instanceof String) && (args[1] == null || args[1] instanceof String)) {
                        ((ViewWrapper) who).setAttribute((String) args[0], (String) args[1]);
                        return null;
                    }
                    if ((args[0] == null || args[0] instanceof String) && (args[1] == null || args[1] instanceof ATOMObject)) {
                        ((ViewWrapper) who).setAttribute((String) args[0], (ATOMObject) args[1]);
                        return null;
                    }
                    if ((args[0] == null || args[0] instanceof String) && (args[1] == null || args[1] instanceof ATOMArray)) {
                        ((ViewWrapper) who).setAttribute((String) args[0], (ATOMArray) args[1]);
                        return null;
                    }
                    // Numeric keys use the same null-preserving conditional as
                    // NodeWrapper.setStyle. A key like 7.0 arrives as Integer 7, and a Boolean key
                    // fails every test in this block.
                    if ((args[0] == null || args[0] instanceof Number) && (args[1] == null || args[1] instanceof String)) {
                        ((ViewWrapper) who).setAttribute(args[0] == null ? null : ((Number) args[0]).intValue(), (String) args[1]);
                        return null;
                    }
                    if ((args[0] == null || args[0] instanceof Number) && (args[1] == null || args[1] instanceof ATOMObject)) {
                        ((ViewWrapper) who).setAttribute(args[0] == null ? null : ((Number) args[0]).intValue(), (ATOMObject) args[1]);
                        return null;
                    }
                    if ((args[0] == null || args[0] instanceof Number) && (args[1] == null || args[1] instanceof ATOMArray)) {
                        ((ViewWrapper) who).setAttribute(args[0] == null ? null : ((Number) args[0]).intValue(), (ATOMArray) args[1]);
                        return null;
                    }
                }
                // The branches below run only for receivers that are not ViewWrapper instances, or
                // whose arguments fit none of the six ViewWrapper patterns.
                if (who instanceof PhotoViewWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)) {
                    ((PhotoViewWrapper) who).setAttribute((String) args[0], (String) args[1]);
                    return null;
                }
                if (who instanceof ViewPagerWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)) {
                    ((ViewPagerWrapper) who).setAttribute((String) args[0], (String) args[1]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setAttribute((String) args[0], (String) args[1]);
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)) {
                    ((TextViewWrapper) who).setAttribute((String) args[0], (String) args[1]);
                    return null;
                }
                // This break is reached when no receiver and argument combination matched. For
                // example, an ATOMObject value on a TextViewWrapper ends here, unless the receiver
                // is also a ViewWrapper.
                break;
            // setScope requires a NodeWrapper and exactly one ATOMArray. A null array passes the
            // test and is forwarded as null; any other type, such as a String, returns
            // noSuchMethod.
            case 4:
                if (args.length != 1 || !(who instanceof NodeWrapper) || (args[0] != null && !(args[0] instanceof ATOMArray))) {
                    break;
                }
                ((NodeWrapper) who).setScope((ATOMArray) args[0]);
                return null;
            // The checks match setScope exactly, and only the target method differs. Swapping ids
            // 4 and 5 in the maps would silently call the other method with the same argument.
            case 5:
                if (args.length != 1 || !(who instanceof NodeWrapper) || (args[0] != null && !(args[0] instanceof ATOMArray))) {
                    break;
                }
                ((NodeWrapper) who).setClass((ATOMArray) args[0]);
                return null;
            // appendChild takes a child id as a Number. intValue truncates it, and a Long beyond
            // the int range wraps, so 4294967297L becomes 1. EndlessListWrapper and SpanWrapper
            // are tested before ViewGroupWrapper, so those receivers use their own appendChild.
            case 6:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof EndlessListWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((EndlessListWrapper) who).appendChild(((Number) args[0]).intValue());
                    return null;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((SpanWrapper) who).appendChild(((Number) args[0]).intValue());
                    return null;
                }
                if (who instanceof ViewGroupWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((ViewGroupWrapper) who).appendChild(((Number) args[0]).intValue());
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((TextViewWrapper) who).appendChild(((Number) args[0]).intValue());
                    return null;
                }
                break;
            // Id 7, named setTextContent, calls setText on a TextWrapper, while id 28, named
            // setText, targets TextViewWrapper. The two names reach different receiver types with
            // the same argument shape.
            case 7:
                if (args.length != 1 || !(who instanceof TextWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextWrapper) who).setText((String) args[0]);
                return null;
            // height forwards the raw String, e.g. "100", to setStyleHeight, leaving any parsing
            // to the wrapper. ImageViewWrapper is tested before ViewWrapper, and PhotoViewWrapper
            // only after both.
            case 8:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ImageViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ImageViewWrapper) who).setStyleHeight((String) args[0]);
                    return null;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleHeight((String) args[0]);
                    return null;
                }
                if (who instanceof PhotoViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((PhotoViewWrapper) who).setStyleHeight((String) args[0]);
                    return null;
                }
                break;
            // width mirrors height exactly: same receiver order, one String argument, calling
            // setStyleWidth instead.
            case 9:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ImageViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ImageViewWrapper) who).setStyleWidth((String) args[0]);
                    return null;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleWidth((String) args[0]);
                    return null;
                }
                if (who instanceof PhotoViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((PhotoViewWrapper) who).setStyleWidth((String) args[0]);
                    return null;
                }
                break;
            // src tests SvgViewWrapper first, then ImageViewWrapper and PhotoViewWrapper.
            // ScriptWrapper is not a receiver for src; its setSrc is reached through data-src (id
            // 211).
            case 10:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof SvgViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((SvgViewWrapper) who).setSrc((String) args[0]);
                    return null;
                }
                if (who instanceof ImageViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ImageViewWrapper) who).setSrc((String) args[0]);
                    return null;
                }
                if (who instanceof PhotoViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((PhotoViewWrapper) who).setSrc((String) args[0]);
                    return null;
                }
                break;
            // The loop count arrives as a String such as "3" and is forwarded without parsing. A
            // Number 3 fails the String test and returns noSuchMethod.
            case 11:
                if (args.length != 1 || !(who instanceof ImageViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ImageViewWrapper) who).setGifLoopCount((String) args[0]);
                return null;
            // scale-type follows the same three-receiver order as src, forwarding one String to
            // setStyleScaleType.
            case 12:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof SvgViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((SvgViewWrapper) who).setStyleScaleType((String) args[0]);
                    return null;
                }
                if (who instanceof ImageViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ImageViewWrapper) who).setStyleScaleType((String) args[0]);
                    return null;
                }
                if (who instanceof PhotoViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((PhotoViewWrapper) who).setStyleScaleType((String) args[0]);
                    return null;
                }
                break;
            // Arity chooses between two unrelated calls under one id. With no arguments it calls
            // blur on an EditTextWrapper; with one String it calls setStyleBlurRadius on an
            // ImageViewWrapper or ChaosLayoutWrapper.
            case 13:
                // The zero-argument form accepts only an EditTextWrapper. Any other receiver
                // breaks out here and never reaches the one-argument branches.
                if (args.length == 0) {
                    if (who instanceof EditTextWrapper) {
                        ((EditTextWrapper) who).blur();
                        return null;
                    }
                    break;
                }
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ImageViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ImageViewWrapper) who).setStyleBlurRadius((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBlurRadius((String) args[0]);
                    return null;
                }
                break;
            // roundedCorners accepts only an ImageViewWrapper and forwards the corner value as a
            // String.
            case 14:
                if (args.length != 1 || !(who instanceof ImageViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ImageViewWrapper) who).setStyleRoundedCorners((String) args[0]);
                return null;
            // stopGif, startGif (16) and restartGif (17) take no arguments and only an
            // ImageViewWrapper. Passing any argument fails the length test and returns
            // noSuchMethod.
            case 15:
                if (args.length != 0 || !(who instanceof ImageViewWrapper)) {
                    break;
                }
                ((ImageViewWrapper) who).stopGif();
                return null;
            case 16:
                if (args.length != 0 || !(who instanceof ImageViewWrapper)) {
                    break;
                }
                ((ImageViewWrapper) who).startGif();
                return null;
            case 17:
                if (args.length != 0 || !(who instanceof ImageViewWrapper)) {
                    break;
                }
                ((ImageViewWrapper) who).restartGif();
                return null;
            // removeChild accepts SpanWrapper, ViewGroupWrapper and TextViewWrapper.
            // EndlessListWrapper, which accepts appendChild, is not listed here, so removeChild on
            // it returns noSuchMethod unless it is also one of these types.
            case 18:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((SpanWrapper) who).removeChild(((Number) args[0]).intValue());
                    return null;
                }
                if (who instanceof ViewGroupWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((ViewGroupWrapper) who).removeChild(((Number) args[0]).intValue());
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((TextViewWrapper) who).removeChild(((Number) args[0]).intValue());
                    return null;
                }
                break;
            // insertBefore forwards both ids in argument order, each truncated by intValue.
            // ChaosLayoutWrapper appears here but not under appendChild or removeChild.
            case 19:
                if (args.length != 2) {
                    break;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof Number)
                        && (args[1] == null || args[1] instanceof Number)) {
                    ((SpanWrapper) who).insertBefore(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                    return null;
                }
                if (who instanceof ViewGroupWrapper && (args[0] == null || args[0] instanceof Number)
                        && (args[1] == null || args[1] instanceof Number)) {
                    ((ViewGroupWrapper) who).insertBefore(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof Number)
                        && (args[1] == null || args[1] instanceof Number)) {
                    ((ChaosLayoutWrapper) who).insertBefore(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof Number)
                        && (args[1] == null || args[1] instanceof Number)) {
                    ((TextViewWrapper) who).insertBefore(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                    return null;
                }
                break;
            // color reaches three differently named setters: setTextColor on EditTextWrapper,
            // setForegroundColor on SpanWrapper and setStyleTextColor on TextViewWrapper.
            // EditTextWrapper is tested first.
            case 20:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof EditTextWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((EditTextWrapper) who).setTextColor((String) args[0]);
                    return null;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((SpanWrapper) who).setForegroundColor((String) args[0]);
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((TextViewWrapper) who).setStyleTextColor((String) args[0]);
                    return null;
                }
                break;
            // On a SpanWrapper, background-color calls setBackgroundColor. Views use
            // setStyleBackgroundColor, with ViewWrapper tested before ChaosLayoutWrapper.
            case 21:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((SpanWrapper) who).setBackgroundColor((String) args[0]);
                    return null;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBackgroundColor((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBackgroundColor((String) args[0]);
                    return null;
                }
                break;
            // font-size goes to setTextSize on EditTextWrapper, setAbsoluteSize on SpanWrapper and
            // setStyleTextSize on TextViewWrapper. The size is kept as a String such as "14".
            case 22:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof EditTextWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((EditTextWrapper) who).setTextSize((String) args[0]);
                    return null;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((SpanWrapper) who).setAbsoluteSize((String) args[0]);
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((TextViewWrapper) who).setStyleTextSize((String) args[0]);
                    return null;
                }
                break;
            // font-style becomes setStyleSpan on a SpanWrapper and setFontStyle on a
            // TextViewWrapper. There is no EditTextWrapper branch.
            case 23:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((SpanWrapper) who).setStyleSpan((String) args[0]);
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((TextViewWrapper) who).setFontStyle((String) args[0]);
                    return null;
                }
                break;
            // text-decoration keeps the same setter name on both receivers, with SpanWrapper
            // tested before TextViewWrapper.
            case 24:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((SpanWrapper) who).setTextDecoration((String) args[0]);
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((TextViewWrapper) who).setTextDecoration((String) args[0]);
                    return null;
                }
                break;
            // display calls setDisplay on a SpanWrapper and setStyleDisplay on a ViewWrapper.
            // Other receivers return noSuchMethod unless they are one of these types.
            case 25:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((SpanWrapper) who).setDisplay((String) args[0]);
                    return null;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleDisplay((String) args[0]);
                    return null;
                }
                break;
            // setStyles applies a whole ATOMObject of properties in one call. SpanWrapper and
            // ViewWrapper are tested before NodeWrapper, so NodeWrapper.setStyles runs only for
            // receivers that are neither of those.
            case 26:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof SpanWrapper && (args[0] == null || args[0] instanceof ATOMObject)) {
                    ((SpanWrapper) who).setStyles((ATOMObject) args[0]);
                    return null;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof ATOMObject)) {
                    ((ViewWrapper) who).setStyles((ATOMObject) args[0]);
                    return null;
                }
                if (who instanceof NodeWrapper && (args[0] == null || args[0] instanceof ATOMObject)) {
                    ((NodeWrapper) who).setStyles((ATOMObject) args[0]);
                    return null;
                }
                break;
            // With no arguments, any Wrapper destroys itself. With one Number, a VM destroys the
            // object with that id.
            case 27:
                // A VM called with no arguments breaks out here unless it is also a Wrapper,
                // because the no-argument form tests only for Wrapper.
                if (args.length == 0) {
                    if (who instanceof Wrapper) {
                        ((Wrapper) who).destroy();
                        return null;
                    }
                    break;
                }
                // The id is truncated by intValue, so destroy(12.0) on a VM becomes destroy(12).
                if (args.length != 1 || !(who instanceof VM) || (args[0] != null && !(args[0] instanceof Number))) {
                    break;
                }
                ((VM) who).destroy(((Number) args[0]).intValue());
                return null;
            // setText accepts only a TextViewWrapper. Compare id 7 (setTextContent), which targets
            // TextWrapper with the same single String.
            case 28:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setText((String) args[0]);
                return null;
            // text-align tests EditTextWrapper before TextViewWrapper, and both use
            // setStyleTextAlign.
            case 29:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof EditTextWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((EditTextWrapper) who).setStyleTextAlign((String) args[0]);
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((TextViewWrapper) who).setStyleTextAlign((String) args[0]);
                    return null;
                }
                break;
            // Each of ids 30 to 38 accepts only a TextViewWrapper and one String, forwarded
            // unchanged to a single text style setter. A non-String value returns noSuchMethod.
            case 30:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleVerticalAlign((String) args[0]);
                return null;
            // font-padding calls setStyleIncludeFontPadding, so the property name and the setter
            // name differ.
            case 31:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleIncludeFontPadding((String) args[0]);
                return null;
            case 32:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleMaxLines((String) args[0]);
                return null;
            case 33:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleHighlightColor((String) args[0]);
                return null;
            case 34:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleHintTextColor((String) args[0]);
                return null;
            case 35:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleLinkTextColor((String) args[0]);
                return null;
            case 36:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleTextScaleX((String) args[0]);
                return null;
            // font sets this view's face through setStyleTypeface. The default for all text goes
            // through defaultFont (id 183) on StyleManagerWrapper instead.
            case 37:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleTypeface((String) args[0]);
                return null;
            case 38:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleCursorVisible((String) args[0]);
                return null;
            // max-height tests ViewWrapper before TextViewWrapper, and both use setStyleMaxHeight.
            case 39:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleMaxHeight((String) args[0]);
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((TextViewWrapper) who).setStyleMaxHeight((String) args[0]);
                    return null;
                }
                break;
            case 40:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleMinLines((String) args[0]);
                return null;
            // min-height calls setStyleMinimumHeight on a ViewWrapper but setStyleMinHeight on a
            // TextViewWrapper. ViewWrapper is tested first, so a receiver of both types uses the
            // ViewWrapper setter.
            case 41:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleMinimumHeight((String) args[0]);
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((TextViewWrapper) who).setStyleMinHeight((String) args[0]);
                    return null;
                }
                break;
            case 42:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleMaxEms((String) args[0]);
                return null;
            // max-width mirrors max-height, with ViewWrapper tested first and setStyleMaxWidth on
            // both receivers.
            case 43:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleMaxWidth((String) args[0]);
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((TextViewWrapper) who).setStyleMaxWidth((String) args[0]);
                    return null;
                }
                break;
            case 44:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleEms((String) args[0]);
                return null;
            case 45:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleMinEms((String) args[0]);
                return null;
            // min-width mirrors min-height: setStyleMinimumWidth on ViewWrapper, setStyleMinWidth
            // on TextViewWrapper.
            case 46:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleMinimumWidth((String) args[0]);
                    return null;
                }
                if (who instanceof TextViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((TextViewWrapper) who).setStyleMinWidth((String) args[0]);
                    return null;
                }
                break;
            case 47:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleLineSpacing((String) args[0]);
                return null;
            case 48:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleLetterSpacing((String) args[0]);
                return null;
            // text-overflow (49) and ellipsize (50) are separate ids with separate setters.
            // Sending one does not set the other.
            case 49:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleTextOverflow((String) args[0]);
                return null;
            case 50:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleEllipsize((String) args[0]);
                return null;
            case 51:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleWhiteSpace((String) args[0]);
                return null;
            // shadow sets a text shadow on a TextViewWrapper through setShadow. View shadows use
            // box-shadow (170) and shadow-qualify (171) on ViewWrapper.
            case 52:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setShadow((String) args[0]);
                return null;
            case 53:
                if (args.length != 1 || !(who instanceof TextViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((TextViewWrapper) who).setStyleSingleLine((String) args[0]);
                return null;
            // Each of ids 54 to 60 accepts only a ViewPagerWrapper and one String, forwarded
            // unchanged.
            case 54:
                if (args.length != 1 || !(who instanceof ViewPagerWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewPagerWrapper) who).setOrientation((String) args[0]);
                return null;
            case 55:
                if (args.length != 1 || !(who instanceof ViewPagerWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewPagerWrapper) who).setPageMargin((String) args[0]);
                return null;
            // page-limit calls setOffscreenPageLimit, and the limit stays a String such as "2".
            case 56:
                if (args.length != 1 || !(who instanceof ViewPagerWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewPagerWrapper) who).setOffscreenPageLimit((String) args[0]);
                return null;
            case 57:
                if (args.length != 1 || !(who instanceof ViewPagerWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewPagerWrapper) who).setPageWidth((String) args[0]);
                return null;
            case 58:
                if (args.length != 1 || !(who instanceof ViewPagerWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewPagerWrapper) who).setPageHeight((String) args[0]);
                return null;
            // user-interaction calls setUserInteractionEnabled with the String as given; no
            // conversion to Boolean happens here.
            case 59:
                if (args.length != 1 || !(who instanceof ViewPagerWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewPagerWrapper) who).setUserInteractionEnabled((String) args[0]);
                return null;
            case 60:
                if (args.length != 1 || !(who instanceof ViewPagerWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewPagerWrapper) who).setZoomOut((String) args[0]);
                return null;
            // current-page takes a page number and a flag. The flag is unboxed with booleanValue
            // here, so it must be a non-null Boolean; the page is truncated by intValue, e.g. 2.0
            // becomes 2.
            case 61:
                if (args.length != 2 || !(who instanceof ViewPagerWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof Boolean))) {
                    break;
                }
                ((ViewPagerWrapper) who).setCurrentPage(((Number) args[0]).intValue(), ((Boolean) args[1]).booleanValue());
                return null;
            // Arity chooses the receiver. Two arguments (Number, Boolean) go to ViewPagerWrapper;
            // four arguments (Number, Boolean, String, Number) go to the vertical or horizontal
            // scroll view.
            case 62:
                // A two-argument call on a scroll view breaks out here, because the two-argument
                // form tests only for ViewPagerWrapper.
                if (args.length == 2) {
                    if (who instanceof ViewPagerWrapper && (args[0] == null || args[0] instanceof Number)
                            && (args[1] == null || args[1] instanceof Boolean)) {
                        ((ViewPagerWrapper) who).scrollToElement(((Number) args[0]).intValue(), (Boolean) args[1]);
                        return null;
                    }
                    break;
                }
                if (args.length != 4) {
                    break;
                }
                // The Boolean is forwarded boxed, so a null flag reaches the wrapper as null. Both
                // numeric arguments go through intValue.
                if (who instanceof AtomScrollViewWrapper && (args[0] == null || args[0] instanceof Number)
                        && (args[1] == null || args[1] instanceof Boolean)
                        && (args[2] == null || args[2] instanceof String)
                        && (args[3] == null || args[3] instanceof Number)) {
                    ((AtomScrollViewWrapper) who).scrollToElement(((Number) args[0]).intValue(), (Boolean) args[1],
                            (String) args[2], ((Number) args[3]).intValue());
                    return null;
                }
                if (who instanceof AtomHorizontalScrollViewWrapper && (args[0] == null || args[0] instanceof Number)
                        && (args[1] == null || args[1] instanceof Boolean)
                        && (args[2] == null || args[2] instanceof String)
                        && (args[3] == null || args[3] instanceof Number)) {
                    ((AtomHorizontalScrollViewWrapper) who).scrollToElement(((Number) args[0]).intValue(),
                            (Boolean) args[1], (String) args[2], ((Number) args[3]).intValue());
                    return null;
                }
                break;
            // Animation wrappers take the duration as a String, e.g. "300", while ViewPagerWrapper
            // takes a Number truncated by intValue. duration(300) with a Number on a
            // ValueAnimationWrapper returns noSuchMethod, unless the receiver is also a
            // ViewPagerWrapper.
            case 63:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ValueAnimationWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ValueAnimationWrapper) who).duration((String) args[0]);
                    return null;
                }
                if (who instanceof ViewPagerWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((ViewPagerWrapper) who).setDuration(((Number) args[0]).intValue());
                    return null;
                }
                if (who instanceof AnimatorSetWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((AnimatorSetWrapper) who).duration((String) args[0]);
                    return null;
                }
                if (who instanceof ObjectAnimationWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ObjectAnimationWrapper) who).duration((String) args[0]);
                    return null;
                }
                break;
            // With no arguments, start starts a Value, AnimatorSet or Object animation, tested in
            // that order. With one String on a ViewWrapper, it calls setStylePositionStart.
            case 64:
                if (args.length == 0) {
                    if (who instanceof ValueAnimationWrapper) {
                        ((ValueAnimationWrapper) who).start();
                        return null;
                    }
                    if (who instanceof AnimatorSetWrapper) {
                        ((AnimatorSetWrapper) who).start();
                        return null;
                    }
                    if (who instanceof ObjectAnimationWrapper) {
                        ((ObjectAnimationWrapper) who).start();
                        return null;
                    }
                    break;
                }
                // Any other arity, or a one-argument call on a non-ViewWrapper, ends here as
                // noSuchMethod.
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePositionStart((String) args[0]);
                return null;
            // cancel takes no arguments and covers the three animation wrapper types, in the same
            // order as start.
            case 65:
                if (args.length != 0) {
                    break;
                }
                if (who instanceof ValueAnimationWrapper) {
                    ((ValueAnimationWrapper) who).cancel();
                    return null;
                }
                if (who instanceof AnimatorSetWrapper) {
                    ((AnimatorSetWrapper) who).cancel();
                    return null;
                }
                if (who instanceof ObjectAnimationWrapper) {
                    ((ObjectAnimationWrapper) who).cancel();
                    return null;
                }
                break;
            // pause is tested on ValueAnimationWrapper, VideoWrapper, MediaPlayerWrapper,
            // AudioWrapper and AnimatorSetWrapper, in that order. ObjectAnimationWrapper is not
            // listed here, although it is listed for start and cancel.
            case 66:
                if (args.length != 0) {
                    break;
                }
                if (who instanceof ValueAnimationWrapper) {
                    ((ValueAnimationWrapper) who).pause();
                    return null;
                }
                if (who instanceof VideoWrapper) {
                    ((VideoWrapper) who).pause();
                    return null;
                }
                if (who instanceof MediaPlayerWrapper) {
                    ((MediaPlayerWrapper) who).pause();
                    return null;
                }
                if (who instanceof AudioWrapper) {
                    ((AudioWrapper) who).pause();
                    return null;
                }
                if (who instanceof AnimatorSetWrapper) {
                    ((AnimatorSetWrapper) who).pause();
                    return null;
                }
                break;
            // resume is dispatched only to ValueAnimationWrapper and AnimatorSetWrapper. The video
            // and audio wrappers that accept pause return noSuchMethod for resume.
            case 67:
                if (args.length != 0) {
                    break;
                }
                if (who instanceof ValueAnimationWrapper) {
                    ((ValueAnimationWrapper) who).resume();
                    return null;
                }
                if (who instanceof AnimatorSetWrapper) {
                    ((AnimatorSetWrapper) who).resume();
                    return null;
                }
                break;
            // delay forwards a String to the three animation types, in the same order as cancel.
            case 68:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ValueAnimationWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ValueAnimationWrapper) who).delay((String) args[0]);
                    return null;
                }
                if (who instanceof AnimatorSetWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((AnimatorSetWrapper) who).delay((String) args[0]);
                    return null;
                }
                if (who instanceof ObjectAnimationWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ObjectAnimationWrapper) who).delay((String) args[0]);
                    return null;
                }
                break;
            // timingFunction forwards its String unchanged, in the same receiver order as delay.
            case 69:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ValueAnimationWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ValueAnimationWrapper) who).timingFunction((String) args[0]);
                    return null;
                }
                if (who instanceof AnimatorSetWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((AnimatorSetWrapper) who).timingFunction((String) args[0]);
                    return null;
                }
                if (who instanceof ObjectAnimationWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ObjectAnimationWrapper) who).timingFunction((String) args[0]);
                    return null;
                }
                break;
            // target binds an animation to a node id. The id is truncated by intValue, and the
            // same three receivers are tested in the same order.
            case 70:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ValueAnimationWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((ValueAnimationWrapper) who).target(((Number) args[0]).intValue());
                    return null;
                }
                if (who instanceof AnimatorSetWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((AnimatorSetWrapper) who).target(((Number) args[0]).intValue());
                    return null;
                }
                if (who instanceof ObjectAnimationWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((ObjectAnimationWrapper) who).target(((Number) args[0]).intValue());
                    return null;
                }
                break;
            // With no arguments, play goes to VideoWrapper or AudioWrapper. With one String it
            // goes to MediaPlayerWrapper; with one Number it goes to AnimatorSetWrapper.play.
            case 71:
                if (args.length == 0) {
                    if (who instanceof VideoWrapper) {
                        ((VideoWrapper) who).play();
                        return null;
                    }
                    if (who instanceof AudioWrapper) {
                        ((AudioWrapper) who).play();
                        return null;
                    }
                    break;
                }
                // The argument's type decides among the one-argument receivers. For example,
                // play("clip") on an AnimatorSetWrapper fails its Number test and returns
                // noSuchMethod.
                if (args.length != 1) {
                    break;
                }
                if (who instanceof MediaPlayerWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((MediaPlayerWrapper) who).play((String) args[0]);
                    return null;
                }
                if (who instanceof AnimatorSetWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((AnimatorSetWrapper) who).play(((Number) args[0]).intValue());
                    return null;
                }
                break;
            // playwith, playbefore (73) and playafter (74) each take two animation ids on an
            // AnimatorSetWrapper and forward them in argument order. So playbefore(1, 2) calls
            // playBefore(1, 2).
            case 72:
                if (args.length != 2 || !(who instanceof AnimatorSetWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((AnimatorSetWrapper) who).playWith(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            case 73:
                if (args.length != 2 || !(who instanceof AnimatorSetWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((AnimatorSetWrapper) who).playBefore(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            case 74:
                if (args.length != 2 || !(who instanceof AnimatorSetWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((AnimatorSetWrapper) who).playAfter(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            // playtogether and playsequentially (76) take one ATOMArray of animations rather than
            // a pair of ids.
            case 75:
                if (args.length != 1 || !(who instanceof AnimatorSetWrapper)
                        || (args[0] != null && !(args[0] instanceof ATOMArray))) {
                    break;
                }
                ((AnimatorSetWrapper) who).playTogether((ATOMArray) args[0]);
                return null;
            case 76:
                if (args.length != 1 || !(who instanceof AnimatorSetWrapper)
                        || (args[0] != null && !(args[0] instanceof ATOMArray))) {
                    break;
                }
                ((AnimatorSetWrapper) who).playSequentially((ATOMArray) args[0]);
                return null;
            // invalidate takes no arguments. It tests AtomScrollViewWrapper, then ViewWrapper,
            // then AtomHorizontalScrollViewWrapper.
            case 77:
                if (args.length != 0) {
                    break;
                }
                if (who instanceof AtomScrollViewWrapper) {
                    ((AtomScrollViewWrapper) who).invalidate();
                    return null;
                }
                if (who instanceof ViewWrapper) {
                    ((ViewWrapper) who).invalidate();
                    return null;
                }
                if (who instanceof AtomHorizontalScrollViewWrapper) {
                    ((AtomHorizontalScrollViewWrapper) who).invalidate();
                    return null;
                }
                break;
            // fading-edge is limited to the two scroll view types, and scrollbar (79) follows the
            // same pattern.
            case 78:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof AtomScrollViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((AtomScrollViewWrapper) who).setFadingEdge((String) args[0]);
                    return null;
                }
                if (who instanceof AtomHorizontalScrollViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((AtomHorizontalScrollViewWrapper) who).setFadingEdge((String) args[0]);
                    return null;
                }
                break;
            case 79:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof AtomScrollViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((AtomScrollViewWrapper) who).setScrollBar((String) args[0]);
                    return null;
                }
                if (who instanceof AtomHorizontalScrollViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((AtomHorizontalScrollViewWrapper) who).setScrollBar((String) args[0]);
                    return null;
                }
                break;
            // hScrollTo and hScrollBy (81) exist only on the horizontal scroll view. The vertical
            // forms are vScrollTo and vScrollBy at ids 181 and 182.
            case 80:
                if (args.length != 2 || !(who instanceof AtomHorizontalScrollViewWrapper)
                        || (args[0] != null && !(args[0] instanceof Number)) || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((AtomHorizontalScrollViewWrapper) who).hScrollTo(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            case 81:
                if (args.length != 2 || !(who instanceof AtomHorizontalScrollViewWrapper)
                        || (args[0] != null && !(args[0] instanceof Number)) || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((AtomHorizontalScrollViewWrapper) who).hScrollBy(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            // scrollBy and scrollTo (83) take a Number and a Boolean. The Boolean is passed boxed,
            // so a null flag reaches the wrapper unchanged.
            case 82:
                if (args.length != 2) {
                    break;
                }
                if (who instanceof AtomScrollViewWrapper && (args[0] == null || args[0] instanceof Number)
                        && (args[1] == null || args[1] instanceof Boolean)) {
                    ((AtomScrollViewWrapper) who).scrollBy(((Number) args[0]).intValue(), (Boolean) args[1]);
                    return null;
                }
                if (who instanceof AtomHorizontalScrollViewWrapper && (args[0] == null || args[0] instanceof Number)
                        && (args[1] == null || args[1] instanceof Boolean)) {
                    ((AtomHorizontalScrollViewWrapper) who).scrollBy(((Number) args[0]).intValue(), (Boolean) args[1]);
                    return null;
                }
                break;
            case 83:
                if (args.length != 2) {
                    break;
                }
                if (who instanceof AtomScrollViewWrapper && (args[0] == null || args[0] instanceof Number)
                        && (args[1] == null || args[1] instanceof Boolean)) {
                    ((AtomScrollViewWrapper) who).scrollTo(((Number) args[0]).intValue(), (Boolean) args[1]);
                    return null;
                }
                if (who instanceof AtomHorizontalScrollViewWrapper && (args[0] == null || args[0] instanceof Number)
                        && (args[1] == null || args[1] instanceof Boolean)) {
                    ((AtomHorizontalScrollViewWrapper) who).scrollTo(((Number) args[0]).intValue(), (Boolean) args[1]);
                    return null;
                }
                break;
            // scrollToEnd takes only the Boolean flag, forwarded boxed to either scroll view.
            case 84:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof AtomScrollViewWrapper && (args[0] == null || args[0] instanceof Boolean)) {
                    ((AtomScrollViewWrapper) who).scrollToEnd((Boolean) args[0]);
                    return null;
                }
                if (who instanceof AtomHorizontalScrollViewWrapper && (args[0] == null || args[0] instanceof Boolean)) {
                    ((AtomHorizontalScrollViewWrapper) who).scrollToEnd((Boolean) args[0]);
                    return null;
                }
                break;
            // getScrollData delivers its result through the Executor.Callback argument. invoke
            // itself returns null as soon as the call is made.
            case 85:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof AtomScrollViewWrapper && (args[0] == null || args[0] instanceof Executor.Callback)) {
                    ((AtomScrollViewWrapper) who).getScrollData((Executor.Callback) args[0]);
                    return null;
                }
                if (who instanceof AtomHorizontalScrollViewWrapper
                        && (args[0] == null || args[0] instanceof Executor.Callback)) {
                    ((AtomHorizontalScrollViewWrapper) who).getScrollData((Executor.Callback) args[0]);
                    return null;
                }
                break;
            // stopRefreshing takes no arguments and only an EndlessListWrapper.
            case 86:
                if (args.length != 0 || !(who instanceof EndlessListWrapper)) {
                    break;
                }
                ((EndlessListWrapper) who).stopRefreshing();
                return null;
            // setListData and appendListData (88) take an ATOMArray of items and a Boolean,
            // forwarded boxed in that order.
            case 87:
                if (args.length != 2 || !(who instanceof EndlessListWrapper)
                        || (args[0] != null && !(args[0] instanceof ATOMArray))
                        || (args[1] != null && !(args[1] instanceof Boolean))) {
                    break;
                }
                ((EndlessListWrapper) who).setListData((ATOMArray) args[0], (Boolean) args[1]);
                return null;
            case 88:
                if (args.length != 2 || !(who instanceof EndlessListWrapper)
                        || (args[0] != null && !(args[0] instanceof ATOMArray))
                        || (args[1] != null && !(args[1] instanceof Boolean))) {
                    break;
                }
                ((EndlessListWrapper) who).appendListData((ATOMArray) args[0], (Boolean) args[1]);
                return null;
            // updateItemData takes the item object first and its index second. Swapping the
            // arguments fails the ATOMObject test and returns noSuchMethod.
            case 89:
                if (args.length != 2 || !(who instanceof EndlessListWrapper)
                        || (args[0] != null && !(args[0] instanceof ATOMObject))
                        || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((EndlessListWrapper) who).updateItemData((ATOMObject) args[0], ((Number) args[1]).intValue());
                return null;
            // removeItemRange forwards two ints in argument order, each truncated by intValue.
            case 90:
                if (args.length != 2 || !(who instanceof EndlessListWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((EndlessListWrapper) who).removeItemRange(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            // insertItemData takes the items first and the index second, mirroring updateItemData.
            case 91:
                if (args.length != 2 || !(who instanceof EndlessListWrapper)
                        || (args[0] != null && !(args[0] instanceof ATOMArray)) || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((EndlessListWrapper) who).insertItemData((ATOMArray) args[0], ((Number) args[1]).intValue());
                return null;
            case 92:
                if (args.length != 2 || !(who instanceof EndlessListWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((EndlessListWrapper) who).moveItem(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            // scrollToPosition takes a Number position and a Boolean, with the Boolean forwarded
            // boxed.
            case 93:
                if (args.length != 2 || !(who instanceof EndlessListWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof Boolean))) {
                    break;
                }
                ((EndlessListWrapper) who).scrollToPosition(((Number) args[0]).intValue(), (Boolean) args[1]);
                return null;
            // setAutoHideTopbar takes its one Number as an int, so 1.0 becomes 1.
            case 94:
                if (args.length != 1 || !(who instanceof EndlessListWrapper) || (args[0] != null && !(args[0] instanceof Number))) {
                    break;
                }
                ((EndlessListWrapper) who).setAutoHideTopbar(((Number) args[0]).intValue());
                return null;
            case 95:
                if (args.length != 1 || !(who instanceof EndlessListWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((EndlessListWrapper) who).showNoMoreDataItem((Boolean) args[0]);
                return null;
            // visiableItemRange answers through the callback, so invoke returns null at once.
            case 96:
                if (args.length != 1 || !(who instanceof EndlessListWrapper)
                        || (args[0] != null && !(args[0] instanceof Executor.Callback))) {
                    break;
                }
                ((EndlessListWrapper) who).visiableItemRange((Executor.Callback) args[0]);
                return null;
            // pageUp and pageDown (98) each take a String and a callback, in that order.
            case 97:
                if (args.length != 2 || !(who instanceof EndlessListWrapper) || (args[0] != null && !(args[0] instanceof String))
                        || (args[1] != null && !(args[1] instanceof Executor.Callback))) {
                    break;
                }
                ((EndlessListWrapper) who).pageUp((String) args[0], (Executor.Callback) args[1]);
                return null;
            case 98:
                if (args.length != 2 || !(who instanceof EndlessListWrapper) || (args[0] != null && !(args[0] instanceof String))
                        || (args[1] != null && !(args[1] instanceof Executor.Callback))) {
                    break;
                }
                ((EndlessListWrapper) who).pageDown((String) args[0], (Executor.Callback) args[1]);
                return null;
            // The lowercase names goforward and goback (100) call goForward and goBack. The query
            // forms canGoBack (101) and canGoForward (260) answer through a callback.
            case 99:
                if (args.length != 0 || !(who instanceof WebViewWrapper)) {
                    break;
                }
                ((WebViewWrapper) who).goForward();
                return null;
            case 100:
                if (args.length != 0 || !(who instanceof WebViewWrapper)) {
                    break;
                }
                ((WebViewWrapper) who).goBack();
                return null;
            case 101:
                if (args.length != 1 || !(who instanceof WebViewWrapper)
                        || (args[0] != null && !(args[0] instanceof Executor.Callback))) {
                    break;
                }
                ((WebViewWrapper) who).canGoBack((Executor.Callback) args[0]);
                return null;
            // loadUrl forwards its String unchanged to the WebViewWrapper.
            case 102:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((WebViewWrapper) who).loadUrl((String) args[0]);
                return null;
            // reload and stopLoading (104) take no arguments and only a WebViewWrapper.
            case 103:
                if (args.length != 0 || !(who instanceof WebViewWrapper)) {
                    break;
                }
                ((WebViewWrapper) who).reload();
                return null;
            case 104:
                if (args.length != 0 || !(who instanceof WebViewWrapper)) {
                    break;
                }
                ((WebViewWrapper) who).stopLoading();
                return null;
            // getBoundingRect tests ViewWrapper before ChaosLayoutWrapper, while getVisibleRect
            // (106) accepts only ViewWrapper. Both deliver results through the callback.
            case 105:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof Executor.Callback)) {
                    ((ViewWrapper) who).getBoundingRect((Executor.Callback) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof Executor.Callback)) {
                    ((ChaosLayoutWrapper) who).getBoundingRect((Executor.Callback) args[0]);
                    return null;
                }
                break;
            case 106:
                if (args.length != 1 || !(who instanceof ViewWrapper)
                        || (args[0] != null && !(args[0] instanceof Executor.Callback))) {
                    break;
                }
                ((ViewWrapper) who).getVisibleRect((Executor.Callback) args[0]);
                return null;
            // visibility accepts only a ViewWrapper, unlike several nearby style cases that also
            // take ChaosLayoutWrapper.
            case 107:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleVisibility((String) args[0]);
                return null;
            // background-image, background (109), clickable (110), opacity (111), focusable (113)
            // and rotation (114) each test ViewWrapper first, then ChaosLayoutWrapper, with one
            // String value.
            case 108:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBackgroundImage((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBackgroundImage((String) args[0]);
                    return null;
                }
                break;
            case 109:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBackground((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBackground((String) args[0]);
                    return null;
                }
                break;
            case 110:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleClickable((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleClickable((String) args[0]);
                    return null;
                }
                break;
            // opacity calls setStyleAlpha, so the property name and the setter name differ.
            case 111:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleAlpha((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleAlpha((String) args[0]);
                    return null;
                }
                break;
            // With no arguments, focus calls focus on an EditTextWrapper. With one String on a
            // ViewWrapper, it calls setStyleFocus.
            case 112:
                if (args.length == 0) {
                    if (who instanceof EditTextWrapper) {
                        ((EditTextWrapper) who).focus();
                        return null;
                    }
                    break;
                }
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleFocus((String) args[0]);
                return null;
            case 113:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleFocusable((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleFocusable((String) args[0]);
                    return null;
                }
                break;
            case 114:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleRotation((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleRotation((String) args[0]);
                    return null;
                }
                break;
            // align-content, align-items (116), align-self (117) and aspect-ratio (118) accept
            // only a ViewWrapper and one String.
            case 115:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleAlignContent((String) args[0]);
                return null;
            case 116:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleAlignItems((String) args[0]);
                return null;
            case 117:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleAlignSelf((String) args[0]);
                return null;
            case 118:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleAspectRatio((String) args[0]);
                return null;
            // The border width cases 119 to 123 drop "Width" from their setter names, e.g.
            // setStyleBorderLeft. They accept ViewWrapper or ChaosLayoutWrapper.
            case 119:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBorderLeft((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBorderLeft((String) args[0]);
                    return null;
                }
                break;
            case 120:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBorderTop((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBorderTop((String) args[0]);
                    return null;
                }
                break;
            case 121:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBorderRight((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBorderRight((String) args[0]);
                    return null;
                }
                break;
            case 122:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBorderBottom((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBorderBottom((String) args[0]);
                    return null;
                }
                break;
            case 123:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBorderAll((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBorderAll((String) args[0]);
                    return null;
                }
                break;
            // The border color cases 124 to 128 accept only a ViewWrapper. The width and radius
            // cases also take ChaosLayoutWrapper.
            case 124:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleBorderLeftColor((String) args[0]);
                return null;
            case 125:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleBorderTopColor((String) args[0]);
                return null;
            case 126:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleBorderRightColor((String) args[0]);
                return null;
            case 127:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleBorderBottomColor((String) args[0]);
                return null;
            case 128:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleBorderAllColor((String) args[0]);
                return null;
            // The corner radius cases 129 to 133 accept ViewWrapper, then ChaosLayoutWrapper, and
            // each passes the radius as a String.
            case 129:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBorderTopLeftRadius((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBorderTopLeftRadius((String) args[0]);
                    return null;
                }
                break;
            case 130:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBorderTopRightRadius((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBorderTopRightRadius((String) args[0]);
                    return null;
                }
                break;
            case 131:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBorderBottomRightRadius((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBorderBottomRightRadius((String) args[0]);
                    return null;
                }
                break;
            case 132:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBorderBottomLeftRadius((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBorderBottomLeftRadius((String) args[0]);
                    return null;
                }
                break;
            // border-radius calls setStyleBorderAllRadius. It does not call the four per-corner
            // ids.
            case 133:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setStyleBorderAllRadius((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setStyleBorderAllRadius((String) args[0]);
                    return null;
                }
                break;
            // Each of ids 134 to 165 requires a ViewWrapper and one String, and maps a layout
            // property such as direction, flex, margin, padding or position to one setter.
            case 134:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleDirection((String) args[0]);
                return null;
            case 135:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleFlex((String) args[0]);
                return null;
            case 136:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleFlexBasis((String) args[0]);
                return null;
            case 137:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleFlexDirection((String) args[0]);
                return null;
            case 138:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleFlexGrow((String) args[0]);
                return null;
            case 139:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleFlexShrink((String) args[0]);
                return null;
            case 140:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleJustifyContent((String) args[0]);
                return null;
            // margin-left through margin-end (141 to 146), margin-horizontal, margin-vertical and
            // margin (147 to 149) are separate setters. invoke never expands a shorthand into the
            // per-side ids.
            case 141:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleMarginLeft((String) args[0]);
                return null;
            case 142:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleMarginTop((String) args[0]);
                return null;
            case 143:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleMarginRight((String) args[0]);
                return null;
            case 144:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleMarginBottom((String) args[0]);
                return null;
            case 145:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleMarginStart((String) args[0]);
                return null;
            case 146:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleMarginEnd((String) args[0]);
                return null;
            case 147:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleMarginHorizontal((String) args[0]);
                return null;
            case 148:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleMarginVertical((String) args[0]);
                return null;
            case 149:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleMarginAll((String) args[0]);
                return null;
            case 150:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleOverflow((String) args[0]);
                return null;
            // The padding cases 151 to 157 use the same layout as the margin cases, with separate
            // per-side, axis and all-sides setters.
            case 151:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePaddingLeft((String) args[0]);
                return null;
            case 152:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePaddingTop((String) args[0]);
                return null;
            case 153:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePaddingRight((String) args[0]);
                return null;
            case 154:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePaddingBottom((String) args[0]);
                return null;
            case 155:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePaddingHorizontal((String) args[0]);
                return null;
            case 156:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePaddingVertical((String) args[0]);
                return null;
            case 157:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePaddingAll((String) args[0]);
                return null;
            // left, top, right, bottom and end call setStylePosition*. position (163) calls
            // setStylePositionType. The matching start property shares id 64 with the animation
            // call.
            case 158:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePositionLeft((String) args[0]);
                return null;
            case 159:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePositionTop((String) args[0]);
                return null;
            case 160:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePositionRight((String) args[0]);
                return null;
            case 161:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePositionBottom((String) args[0]);
                return null;
            case 162:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePositionEnd((String) args[0]);
                return null;
            case 163:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStylePositionType((String) args[0]);
                return null;
            // flex-wrap (164) and wrap (165) reach different setters, setStyleFlexWrap and
            // setStyleWrap.
            case 164:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleFlexWrap((String) args[0]);
                return null;
            case 165:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleWrap((String) args[0]);
                return null;
            // translationX, translationY (167), transform-origin (168), scaleX (169) and scaleY
            // (172) test ViewWrapper, then ChaosLayoutWrapper. translationZ (247) takes only a
            // ViewWrapper.
            case 166:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setTranslationX((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setTranslationX((String) args[0]);
                    return null;
                }
                break;
            case 167:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setTranslationY((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setTranslationY((String) args[0]);
                    return null;
                }
                break;
            case 168:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setTransformOrigin((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setTransformOrigin((String) args[0]);
                    return null;
                }
                break;
            case 169:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setScaleX((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setScaleX((String) args[0]);
                    return null;
                }
                break;
            // box-shadow and shadow-qualify (171) accept only a ViewWrapper and forward their
            // String unchanged.
            case 170:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setBoxShadow((String) args[0]);
                return null;
            case 171:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setShadowQualify((String) args[0]);
                return null;
            case 172:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewWrapper) who).setScaleY((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setScaleY((String) args[0]);
                    return null;
                }
                break;
            // addEventListener carries only the event name String. A second argument, such as a
            // handler, fails the length test and returns noSuchMethod.
            case 173:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).addEventListener((String) args[0]);
                return null;
            // removeAttribute accepts only a ViewWrapper, although setAttribute accepts many other
            // receiver types.
            case 174:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).removeAttribute((String) args[0]);
                return null;
            // placeholder-color, cursor-color (177) and max-length (178) accept only an
            // EditTextWrapper. The length stays a String such as "20".
            case 175:
                if (args.length != 1 || !(who instanceof EditTextWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((EditTextWrapper) who).setPlaceHolderTextColor((String) args[0]);
                return null;
            // clear takes no arguments and only an EditTextWrapper.
            case 176:
                if (args.length != 0 || !(who instanceof EditTextWrapper)) {
                    break;
                }
                ((EditTextWrapper) who).clear();
                return null;
            case 177:
                if (args.length != 1 || !(who instanceof EditTextWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((EditTextWrapper) who).setCursorColor((String) args[0]);
                return null;
            case 178:
                if (args.length != 1 || !(who instanceof EditTextWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((EditTextWrapper) who).setMaxLength((String) args[0]);
                return null;
            // content calls setSvgString and radius (180) calls setStyleRadius. Both require a
            // SvgViewWrapper.
            case 179:
                if (args.length != 1 || !(who instanceof SvgViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((SvgViewWrapper) who).setSvgString((String) args[0]);
                return null;
            case 180:
                if (args.length != 1 || !(who instanceof SvgViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((SvgViewWrapper) who).setStyleRadius((String) args[0]);
                return null;
            // vScrollTo and vScrollBy (182) take two Numbers, each truncated by intValue, on the
            // vertical scroll view only.
            case 181:
                if (args.length != 2 || !(who instanceof AtomScrollViewWrapper)
                        || (args[0] != null && !(args[0] instanceof Number)) || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((AtomScrollViewWrapper) who).vScrollTo(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            case 182:
                if (args.length != 2 || !(who instanceof AtomScrollViewWrapper)
                        || (args[0] != null && !(args[0] instanceof Number)) || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((AtomScrollViewWrapper) who).vScrollBy(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            // defaultFont calls setDefaultTypeface on a StyleManagerWrapper. addScope (184) takes
            // a String and an ATOMArray in that order.
            case 183:
                if (args.length != 1 || !(who instanceof StyleManagerWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((StyleManagerWrapper) who).setDefaultTypeface((String) args[0]);
                return null;
            case 184:
                if (args.length != 2 || !(who instanceof StyleManagerWrapper) || (args[0] != null && !(args[0] instanceof String))
                        || (args[1] != null && !(args[1] instanceof ATOMArray))) {
                    break;
                }
                ((StyleManagerWrapper) who).addScope((String) args[0], (ATOMArray) args[1]);
                return null;
            // setVolume takes four arguments in a fixed order. The second is converted with
            // doubleValue, so 0.5 stays 0.5 instead of becoming 0 as intValue would make it.
            case 185:
                if (args.length != 4 || !(who instanceof SystemVolumeWrapper) || (args[0] != null && !(args[0] instanceof String))
                        || (args[1] != null && !(args[1] instanceof Number)) || (args[2] != null && !(args[2] instanceof String))
                        || (args[3] != null && !(args[3] instanceof Executor.Callback))) {
                    break;
                }
                ((SystemVolumeWrapper) who).setVolume((String) args[0], ((Number) args[1]).doubleValue(), (String) args[2],
                        (Executor.Callback) args[3]);
                return null;
            // pickDate and pickTime (187) each take three Strings, forwarded unchanged in order to
            // a PickerWrapper.
            case 186:
                if (args.length != 3 || !(who instanceof PickerWrapper) || (args[0] != null && !(args[0] instanceof String))
                        || (args[1] != null && !(args[1] instanceof String)) || (args[2] != null && !(args[2] instanceof String))) {
                    break;
                }
                ((PickerWrapper) who).pickDate((String) args[0], (String) args[1], (String) args[2]);
                return null;
            case 187:
                if (args.length != 3 || !(who instanceof PickerWrapper) || (args[0] != null && !(args[0] instanceof String))
                        || (args[1] != null && !(args[1] instanceof String)) || (args[2] != null && !(args[2] instanceof String))) {
                    break;
                }
                ((PickerWrapper) who).pickTime((String) args[0], (String) args[1], (String) args[2]);
                return null;
            // pick, show (193) and dismiss (194) take no arguments on a PickerWrapper.
            case 188:
                if (args.length != 0 || !(who instanceof PickerWrapper)) {
                    break;
                }
                ((PickerWrapper) who).pick();
                return null;
            case 189:
                if (args.length != 1 || !(who instanceof PickerWrapper) || (args[0] != null && !(args[0] instanceof Number))) {
                    break;
                }
                ((PickerWrapper) who).setColumns(((Number) args[0]).intValue());
                return null;
            // setColumnsAndWeights takes a column count truncated by intValue and an ATOMArray.
            // setItems (191) takes an int, an ATOMArray and another int.
            case 190:
                if (args.length != 2 || !(who instanceof PickerWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof ATOMArray))) {
                    break;
                }
                ((PickerWrapper) who).setColumnsAndWeights(((Number) args[0]).intValue(), (ATOMArray) args[1]);
                return null;
            case 191:
                if (args.length != 3 || !(who instanceof PickerWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof ATOMArray)) || (args[2] != null && !(args[2] instanceof Number))) {
                    break;
                }
                ((PickerWrapper) who).setItems(((Number) args[0]).intValue(), (ATOMArray) args[1], ((Number) args[2]).intValue());
                return null;
            case 192:
                if (args.length != 1 || !(who instanceof PickerWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((PickerWrapper) who).setNeedsConfirmBar((String) args[0]);
                return null;
            case 193:
                if (args.length != 0 || !(who instanceof PickerWrapper)) {
                    break;
                }
                ((PickerWrapper) who).show();
                return null;
            case 194:
                if (args.length != 0 || !(who instanceof PickerWrapper)) {
                    break;
                }
                ((PickerWrapper) who).dismiss();
                return null;
            // setTimeout and setInterval (196) take two Numbers, each truncated by intValue, so
            // 16.7 becomes 16.
            case 195:
                if (args.length != 2 || !(who instanceof JSTimerWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((JSTimerWrapper) who).setTimeout(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            case 196:
                if (args.length != 2 || !(who instanceof JSTimerWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof Number))) {
                    break;
                }
                ((JSTimerWrapper) who).setInterval(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            // clearTimeout and clearInterval (198) take one Number truncated by intValue, on a
            // JSTimerWrapper only.
            case 197:
                if (args.length != 1 || !(who instanceof JSTimerWrapper) || (args[0] != null && !(args[0] instanceof Number))) {
                    break;
                }
                ((JSTimerWrapper) who).clearTimeout(((Number) args[0]).intValue());
                return null;
            case 198:
                if (args.length != 1 || !(who instanceof JSTimerWrapper) || (args[0] != null && !(args[0] instanceof Number))) {
                    break;
                }
                ((JSTimerWrapper) who).clearInterval(((Number) args[0]).intValue());
                return null;
            // getDuration, getPosition (200) and isPlaying (201) answer through the callback on a
            // VideoWrapper. invoke returns null immediately.
            case 199:
                if (args.length != 1 || !(who instanceof VideoWrapper)
                        || (args[0] != null && !(args[0] instanceof Executor.Callback))) {
                    break;
                }
                ((VideoWrapper) who).getDuration((Executor.Callback) args[0]);
                return null;
            case 200:
                if (args.length != 1 || !(who instanceof VideoWrapper)
                        || (args[0] != null && !(args[0] instanceof Executor.Callback))) {
                    break;
                }
                ((VideoWrapper) who).getPosition((Executor.Callback) args[0]);
                return null;
            case 201:
                if (args.length != 1 || !(who instanceof VideoWrapper)
                        || (args[0] != null && !(args[0] instanceof Executor.Callback))) {
                    break;
                }
                ((VideoWrapper) who).isPlaying((Executor.Callback) args[0]);
                return null;
            // setMute forwards a boxed Boolean, testing VideoWrapper before AudioWrapper.
            case 202:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof VideoWrapper && (args[0] == null || args[0] instanceof Boolean)) {
                    ((VideoWrapper) who).setMute((Boolean) args[0]);
                    return null;
                }
                if (who instanceof AudioWrapper && (args[0] == null || args[0] instanceof Boolean)) {
                    ((AudioWrapper) who).setMute((Boolean) args[0]);
                    return null;
                }
                break;
            // seekTo truncates for video but not for audio. seekTo(2.7) gives 2 on a VideoWrapper
            // through intValue and 2.7 on an AudioWrapper through doubleValue.
            case 203:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof VideoWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((VideoWrapper) who).seekTo(((Number) args[0]).intValue());
                    return null;
                }
                if (who instanceof AudioWrapper && (args[0] == null || args[0] instanceof Number)) {
                    ((AudioWrapper) who).seekTo(((Number) args[0]).doubleValue());
                    return null;
                }
                break;
            // seekForward and seekBack (205) take a Number, a Boolean and a callback. The Number
            // is truncated by intValue and the Boolean is forwarded boxed.
            case 204:
                if (args.length != 3 || !(who instanceof VideoWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof Boolean))
                        || (args[2] != null && !(args[2] instanceof Executor.Callback))) {
                    break;
                }
                ((VideoWrapper) who).seekForward(((Number) args[0]).intValue(), (Boolean) args[1], (Executor.Callback) args[2]);
                return null;
            case 205:
                if (args.length != 3 || !(who instanceof VideoWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof Boolean))
                        || (args[2] != null && !(args[2] instanceof Executor.Callback))) {
                    break;
                }
                ((VideoWrapper) who).seekBack(((Number) args[0]).intValue(), (Boolean) args[1], (Executor.Callback) args[2]);
                return null;
            // renderOn takes one Number, truncated by intValue, on a VideoWrapper.
            case 206:
                if (args.length != 1 || !(who instanceof VideoWrapper) || (args[0] != null && !(args[0] instanceof Number))) {
                    break;
                }
                ((VideoWrapper) who).renderOn(((Number) args[0]).intValue());
                return null;
            // release takes no arguments, testing VideoWrapper before AudioWrapper.
            case 207:
                if (args.length != 0) {
                    break;
                }
                if (who instanceof VideoWrapper) {
                    ((VideoWrapper) who).release();
                    return null;
                }
                if (who instanceof AudioWrapper) {
                    ((AudioWrapper) who).release();
                    return null;
                }
                break;
            // request takes an ATOMObject and a callback. getCookie (209) and download (210) take
            // a String and a callback. All three require a NetWorkWrapper.
            case 208:
                if (args.length != 2 || !(who instanceof NetWorkWrapper) || (args[0] != null && !(args[0] instanceof ATOMObject))
                        || (args[1] != null && !(args[1] instanceof Executor.Callback))) {
                    break;
                }
                ((NetWorkWrapper) who).request((ATOMObject) args[0], (Executor.Callback) args[1]);
                return null;
            case 209:
                if (args.length != 2 || !(who instanceof NetWorkWrapper) || (args[0] != null && !(args[0] instanceof String))
                        || (args[1] != null && !(args[1] instanceof Executor.Callback))) {
                    break;
                }
                ((NetWorkWrapper) who).getCookie((String) args[0], (Executor.Callback) args[1]);
                return null;
            case 210:
                if (args.length != 2 || !(who instanceof NetWorkWrapper) || (args[0] != null && !(args[0] instanceof String))
                        || (args[1] != null && !(args[1] instanceof Executor.Callback))) {
                    break;
                }
                ((NetWorkWrapper) who).download((String) args[0], (Executor.Callback) args[1]);
                return null;
            // data-src calls setSrc on a ScriptWrapper. loadScript (212) takes no arguments.
            case 211:
                if (args.length != 1 || !(who instanceof ScriptWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ScriptWrapper) who).setSrc((String) args[0]);
                return null;
            case 212:
                if (args.length != 0 || !(who instanceof ScriptWrapper)) {
                    break;
                }
                ((ScriptWrapper) who).loadScript();
                return null;
            // openPage takes a Number truncated by intValue and an ATOMObject, on a
            // PageManagerWrapper only.
            case 213:
                if (args.length != 2 || !(who instanceof PageManagerWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof ATOMObject))) {
                    break;
                }
                ((PageManagerWrapper) who).openPage(((Number) args[0]).intValue(), (ATOMObject) args[1]);
                return null;
            // popPage has the same checks as openPage, but it is the only case that returns the
            // called method's result rather than null.
            case 214:
                if (args.length != 2 || !(who instanceof PageManagerWrapper) || (args[0] != null && !(args[0] instanceof Number))
                        || (args[1] != null && !(args[1] instanceof ATOMObject))) {
                    break;
                }
                return ((PageManagerWrapper) who).popPage(((Number) args[0]).intValue(), (ATOMObject) args[1]);
            // prepare, setFocusType (216) and setType (218) each take one String on an
            // AudioWrapper.
            case 215:
                if (args.length != 1 || !(who instanceof AudioWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((AudioWrapper) who).prepare((String) args[0]);
                return null;
            case 216:
                if (args.length != 1 || !(who instanceof AudioWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((AudioWrapper) who).setFocusType((String) args[0]);
                return null;
            // stop takes no arguments, testing MediaPlayerWrapper before AudioWrapper.
            case 217:
                if (args.length != 0) {
                    break;
                }
                if (who instanceof MediaPlayerWrapper) {
                    ((MediaPlayerWrapper) who).stop();
                    return null;
                }
                if (who instanceof AudioWrapper) {
                    ((AudioWrapper) who).stop();
                    return null;
                }
                break;
            case 218:
                if (args.length != 1 || !(who instanceof AudioWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((AudioWrapper) who).setType((String) args[0]);
                return null;
            // setLooping forwards a boxed Boolean to an AudioWrapper.
            case 219:
                if (args.length != 1 || !(who instanceof AudioWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((AudioWrapper) who).setLooping((Boolean) args[0]);
                return null;
            // setSpeed converts with floatValue, so 1.25 stays 1.25 rather than being truncated.
            case 220:
                if (args.length != 1 || !(who instanceof AudioWrapper) || (args[0] != null && !(args[0] instanceof Number))) {
                    break;
                }
                ((AudioWrapper) who).setSpeed(((Number) args[0]).floatValue());
                return null;
            // minimumScale, mediumScale (222), maximumScale (223) and zoomable (224) each take one
            // String on a PhotoViewWrapper.
            case 221:
                if (args.length != 1 || !(who instanceof PhotoViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((PhotoViewWrapper) who).setMinimumScale((String) args[0]);
                return null;
            case 222:
                if (args.length != 1 || !(who instanceof PhotoViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((PhotoViewWrapper) who).setMediumScale((String) args[0]);
                return null;
            case 223:
                if (args.length != 1 || !(who instanceof PhotoViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((PhotoViewWrapper) who).setMaximumScale((String) args[0]);
                return null;
            case 224:
                if (args.length != 1 || !(who instanceof PhotoViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((PhotoViewWrapper) who).setZoomable((String) args[0]);
                return null;
            // With two Strings, attribute goes only to ObjectAnimationWrapper. With three Strings
            // it tests ValueAnimationWrapper first, then ObjectAnimationWrapper.
            case 225:
                // A two-argument call on a ValueAnimationWrapper breaks out here, because only
                // ObjectAnimationWrapper has the two-argument form.
                if (args.length == 2) {
                    if (who instanceof ObjectAnimationWrapper && (args[0] == null || args[0] instanceof String)
                            && (args[1] == null || args[1] instanceof String)) {
                        ((ObjectAnimationWrapper) who).attribute((String) args[0], (String) args[1]);
                        return null;
                    }
                    break;
                }
                if (args.length != 3) {
                    break;
                }
                if (who instanceof ValueAnimationWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)
                        && (args[2] == null || args[2] instanceof String)) {
                    ((ValueAnimationWrapper) who).attribute((String) args[0], (String) args[1], (String) args[2]);
                    return null;
                }
                if (who instanceof ObjectAnimationWrapper && (args[0] == null || args[0] instanceof String)
                        && (args[1] == null || args[1] instanceof String)
                        && (args[2] == null || args[2] instanceof String)) {
                    ((ObjectAnimationWrapper) who).attribute((String) args[0], (String) args[1], (String) args[2]);
                    return null;
                }
                break;
            // repeatCount and repeatMode (227) take one String on a ValueAnimationWrapper only.
            case 226:
                if (args.length != 1 || !(who instanceof ValueAnimationWrapper)
                        || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ValueAnimationWrapper) who).repeatCount((String) args[0]);
                return null;
            case 227:
                if (args.length != 1 || !(who instanceof ValueAnimationWrapper)
                        || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ValueAnimationWrapper) who).repeatMode((String) args[0]);
                return null;
            // clip-children tests ViewGroupWrapper before ChaosLayoutWrapper and forwards one
            // String.
            case 228:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof ViewGroupWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ViewGroupWrapper) who).setClipChildren((String) args[0]);
                    return null;
                }
                if (who instanceof ChaosLayoutWrapper && (args[0] == null || args[0] instanceof String)) {
                    ((ChaosLayoutWrapper) who).setClipChildren((String) args[0]);
                    return null;
                }
                break;
            // register calls initEventBus with one String on an EventBusWrapper.
            case 229:
                if (args.length != 1 || !(who instanceof EventBusWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((EventBusWrapper) who).initEventBus((String) args[0]);
                return null;
            // An EventBusWrapper requires an ATOMObject message (or null). An AtomVM accepts one
            // argument of any type.
            case 230:
                if (args.length != 1) {
                    break;
                }
                if (who instanceof EventBusWrapper && (args[0] == null || args[0] instanceof ATOMObject)) {
                    ((EventBusWrapper) who).postMessage((ATOMObject) args[0]);
                    return null;
                }
                // The AtomVM branch has no type test, so args[0] reaches postMessage whatever its
                // type, including null. An EventBusWrapper given a non-ATOMObject message reaches
                // this test and returns noSuchMethod unless it is also an AtomVM.
                if (who instanceof AtomVM) {
                    ((AtomVM) who).postMessage(args[0]);
                    return null;
                }
                break;
            // setFirstPageCommands takes one String and calls setFistPageCommands on an AtomVM.
            case 231:
                if (args.length != 1 || !(who instanceof AtomVM) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((AtomVM) who).setFistPageCommands((String) args[0]);
                return null;
            // registerScene takes one ATOMObject on an AtomVM.
            case 232:
                if (args.length != 1 || !(who instanceof AtomVM) || (args[0] != null && !(args[0] instanceof ATOMObject))) {
                    break;
                }
                ((AtomVM) who).registerScene((ATOMObject) args[0]);
                return null;
            // stopSpeaker, closePage (234), onPageRenderStart (239) and onPageRenderEnd (240) take
            // no arguments and only an AtomVM.
            case 233:
                if (args.length != 0 || !(who instanceof AtomVM)) {
                    break;
                }
                ((AtomVM) who).stopSpeaker();
                return null;
            case 234:
                if (args.length != 0 || !(who instanceof AtomVM)) {
                    break;
                }
                ((AtomVM) who).closePage();
                return null;
            // sendEvent and logSync (241) take one String on an AtomVM.
            case 235:
                if (args.length != 1 || !(who instanceof AtomVM) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((AtomVM) who).sendEvent((String) args[0]);
                return null;
            // commandExecByFrame calls setCommandExecByFrame with a boxed Boolean.
            case 236:
                if (args.length != 1 || !(who instanceof AtomVM) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((AtomVM) who).setCommandExecByFrame((Boolean) args[0]);
                return null;
            // viewport-width and viewport-height (238) take one Number truncated by intValue, so
            // 375.5 becomes 375.
            case 237:
                if (args.length != 1 || !(who instanceof AtomVM) || (args[0] != null && !(args[0] instanceof Number))) {
                    break;
                }
                ((AtomVM) who).setViewportWidth(((Number) args[0]).intValue());
                return null;
            case 238:
                if (args.length != 1 || !(who instanceof AtomVM) || (args[0] != null && !(args[0] instanceof Number))) {
                    break;
                }
                ((AtomVM) who).setViewportHeight(((Number) args[0]).intValue());
                return null;
            case 239:
                if (args.length != 0 || !(who instanceof AtomVM)) {
                    break;
                }
                ((AtomVM) who).onPageRenderStart();
                return null;
            case 240:
                if (args.length != 0 || !(who instanceof AtomVM)) {
                    break;
                }
                ((AtomVM) who).onPageRenderEnd();
                return null;
            case 241:
                if (args.length != 1 || !(who instanceof AtomVM) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((AtomVM) who).logSync((String) args[0]);
                return null;
            // setSoftKeyBoardMode calls setWindowSoftKeyBoardMode with one String.
            case 242:
                if (args.length != 1 || !(who instanceof AtomVM) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((AtomVM) who).setWindowSoftKeyBoardMode((String) args[0]);
                return null;
            // batchCommandsExecFinish and destroyAll (244) accept any VM, not only an AtomVM, as
            // does the one-argument destroy at id 27.
            case 243:
                if (args.length != 0 || !(who instanceof VM)) {
                    break;
                }
                ((VM) who).runBatchCommandsExecFinishCallBack();
                return null;
            case 244:
                if (args.length != 0 || !(who instanceof VM)) {
                    break;
                }
                ((VM) who).destroyAll();
                return null;
            // rotationX and rotationY (246) take one String on a ViewWrapper. The plain rotation
            // id 114 also accepts ChaosLayoutWrapper.
            case 245:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleRotationX((String) args[0]);
                return null;
            case 246:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setStyleRotationY((String) args[0]);
                return null;
            case 247:
                if (args.length != 1 || !(who instanceof ViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((ViewWrapper) who).setTranslationZ((String) args[0]);
                return null;
            // tranClassMap takes one ATOMObject on a StyleManagerWrapper.
            case 248:
                if (args.length != 1 || !(who instanceof StyleManagerWrapper)
                        || (args[0] != null && !(args[0] instanceof ATOMObject))) {
                    break;
                }
                ((StyleManagerWrapper) who).tranClassMap((ATOMObject) args[0]);
                return null;
            // Each of ids 249 to 256 and 258 takes one Boolean on a WebViewWrapper. The underscore
            // names map to enable*, set*Result or handleConsoleMessage methods.
            case 249:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((WebViewWrapper) who).enableReceiveIcon((Boolean) args[0]);
                return null;
            case 250:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((WebViewWrapper) who).enableJsAlert((Boolean) args[0]);
                return null;
            case 251:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((WebViewWrapper) who).setJsAlertResult((Boolean) args[0]);
                return null;
            case 252:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((WebViewWrapper) who).enableJsBeforeUnload((Boolean) args[0]);
                return null;
            case 253:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((WebViewWrapper) who).setJsBeforeUnloadResult((Boolean) args[0]);
                return null;
            case 254:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((WebViewWrapper) who).enableJsConfirm((Boolean) args[0]);
                return null;
            case 255:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((WebViewWrapper) who).setJsConfirmResult((Boolean) args[0]);
                return null;
            case 256:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((WebViewWrapper) who).enableJsPrompt((Boolean) args[0]);
                return null;
            // _jsPromptResult takes two arguments: a Boolean and the reply String.
            case 257:
                if (args.length != 2 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof Boolean))
                        || (args[1] != null && !(args[1] instanceof String))) {
                    break;
                }
                ((WebViewWrapper) who).setJsPromptResult((Boolean) args[0], (String) args[1]);
                return null;
            case 258:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((WebViewWrapper) who).handleConsoleMessage((Boolean) args[0]);
                return null;
            // _evalJs calls evalJs with one String on a WebViewWrapper.
            case 259:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((WebViewWrapper) who).evalJs((String) args[0]);
                return null;
            // canGoForward answers through the callback, like canGoBack at id 101.
            case 260:
                if (args.length != 1 || !(who instanceof WebViewWrapper)
                        || (args[0] != null && !(args[0] instanceof Executor.Callback))) {
                    break;
                }
                ((WebViewWrapper) who).canGoForward((Executor.Callback) args[0]);
                return null;
            // enableZoom calls setEnableZoom with a boxed Boolean.
            case 261:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof Boolean))) {
                    break;
                }
                ((WebViewWrapper) who).setEnableZoom((Boolean) args[0]);
                return null;
            // registerJsBridgeHandler takes only a handler name String. callJsBridgeHandler (263)
            // takes two Strings and a callback, forwarded in that order.
            case 262:
                if (args.length != 1 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof String))) {
                    break;
                }
                ((WebViewWrapper) who).registerJsBridgeHandler((String) args[0]);
                return null;
            case 263:
                if (args.length != 3 || !(who instanceof WebViewWrapper) || (args[0] != null && !(args[0] instanceof String))
                        || (args[1] != null && !(args[1] instanceof String))
                        || (args[2] != null && !(args[2] instanceof Executor.Callback))) {
                    break;
                }
                ((WebViewWrapper) who).callJsBridgeHandler((String) args[0], (String) args[1], (Executor.Callback) args[2]);
                return null;
            // An Integer id that has no case, such as 300, passes the early -1 check and lands
            // here.
            default:
                break;
        }
        // Every break above ends here. A wrong arity, receiver type or argument type, or an id
        // without a case, all return the same sentinel, so the caller cannot tell which test
        // failed.
        return noSuchMethod;
    }
}
