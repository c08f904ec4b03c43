// Sets the page's rem base from the screen width: the article template's sizes are in rem, 1rem = 1/7.5 of the width.
(function () {
    function setRem() {
        var width = document.documentElement.clientWidth || window.innerWidth || screen.width;
        document.documentElement.style.fontSize = (width / 7.5) + 'px';
    }
    setRem();
    window.addEventListener('resize', setRem);
})();
