// A Weex page of the stand-in: a minimum-living-allowance application form that fills its gender choices from the
// dictionary the app downloaded (DCBApp.pickerDataWithKey) and shows them in the title bar.
var app = weex.requireModule('DCBApp');
app.pickerDataWithKey('gender', function (items) {
    app.setTitle(items.map(function (item) { return item.name; }).join('/'));
});
