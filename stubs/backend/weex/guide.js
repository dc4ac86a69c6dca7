// A Weex page of the stand-in: keeps the guide it shows with the app's data (DCBApp.saveWeexData), reads it back
// and shows its title in the screen's title bar.
var app = weex.requireModule('DCBApp');
app.saveWeexData('guide', { title: '办事指南' });
app.getWeexData('guide', function (guide) {
    app.setTitle(guide.title);
});
