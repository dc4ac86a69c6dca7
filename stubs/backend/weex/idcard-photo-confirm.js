// A Weex page of the stand-in: the confirmation page of the ID-card photo (WEEX_IDCARD_URLS' 'confirminfo'). It
// uploads the photo that the photo screens kept ('confirminfo') with DCBApp.uploadIdcard, keeps the receipt that
// the upload gives ('photoId', which the signature screen sends) and opens the signature for its receipt number.
var app = weex.requireModule('DCBApp');
var base = weex.config.bundleUrl.replace(/\/weex\/[^\/]*$/, '');
app.setTitle('确认相片');
app.getWeexData('confirminfo', function (info) {
    app.uploadIdcard(base + '/idPhoto/uploadPhoto', { photoImage: 'file:' + info.photoImage, applicantUserId: info.applicantUserId,
            specId: info.specId, lastPhotoId: info.lastPhotoId }, true, function (res) {
        if (!res.success) return app.toast(res.msg);
        app.saveWeexData('photoId', res.data);
        app.openRouter({ androidUrl: 'dcb://ICSignature?idNo=' + res.data.receiptNo });
    }, function (msg) { app.toast(msg); });
});
