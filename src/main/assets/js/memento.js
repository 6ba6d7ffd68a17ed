// Stand-in for the maker's widget script (not in the first commit). WidgetActivity injects it into
// a widget's page and calls memento.bootStrap(): the page's form fields get back the values they
// had when the widget was last closed, and each change is kept (localStorage, per page and field).
var memento = {
  bootStrap: function () {
    var fields = document.querySelectorAll('input, textarea, select');
    for (var i = 0; i < fields.length; i++) {
      (function (field, key) {
        var saved = localStorage.getItem(key);
        if (saved !== null) {
          if (field.type === 'checkbox' || field.type === 'radio') field.checked = saved === 'true';
          else field.value = saved;
        }
        field.addEventListener('change', function () {
          localStorage.setItem(key, field.type === 'checkbox' || field.type === 'radio' ? field.checked : field.value);
        });
      })(fields[i], 'memento:' + location.pathname + ':' + i);
    }
  }
};
