// A Weex page of the stand-in: the photo for the resident ID card. It keeps where the photo screens go after 确定
// (DCBApp.saveWeexData 'WEEX_IDCARD_URLS', key 'confirminfo': its confirmation page) and opens the camera
// (dcb://ICCameraPre) for the signed-in applicant, naming the last photo it kept ('photoId') as the one to replace.
var app = weex.requireModule('DCBApp');
var base = weex.config.bundleUrl.replace(/\/weex\/[^\/]*$/, '');
app.setTitle('身份证相片采集');
app.saveWeexData('WEEX_IDCARD_URLS', { confirminfo: base + '/weex/idcard-photo-confirm.js' });
app.get(base + '/userIdCheck/api/guiRenService/userInfo', {}, true, function (res) {
    if (!res.success) return app.toast(res.msg);
    app.getWeexData('photoId', function (last) {
        app.openRouter({ androidUrl: 'dcb://ICCameraPre?applicantUserId=' + res.data.userId + '&specId=idcard'
                + '&lastPhotoId=' + ((last && last.photoId) || '') });
    });
}, function (msg) { app.toast(msg); });
