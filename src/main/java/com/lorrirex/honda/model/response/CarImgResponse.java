/*
 * Wraps one nested holder of seven image strings, which the outer object only stores and returns
 * through getCarTypeImg and setCarTypeImg.
 */
package com.lorrirex.honda.model.response;

public class CarImgResponse extends BaseResponse {

    /**
     * Null until setCarTypeImg is called, so a caller reading any image string through it must
     * check for null first.
     */
    private CarTypeImgBean carTypeImg;

    public CarTypeImgBean getCarTypeImg() {
        return carTypeImg;
    }

    public void setCarTypeImg(CarTypeImgBean carTypeImg) {
        this.carTypeImg = carTypeImg;
    }

    /**
     * Seven private String fields, each with a getter and setter: four named for left and right,
     * front and rear positions, plus controlTypeImg, carCover and homeTypeImg. The getters and
     * setters are listed in a different order from the fields, so find a property by its name, not
     * by position.
     */
    public static class CarTypeImgBean {
        private String controlTypeImg;
        private String leftFront;
        private String rightFront;
        private String leftRear;
        private String rightRear;
        private String carCover;
        private String homeTypeImg;

        public String getLeftFront() {
            return leftFront;
        }

        public void setLeftFront(String leftFront) {
            this.leftFront = leftFront;
        }

        public String getHomeTypeImg() {
            return homeTypeImg;
        }

        public void setHomeTypeImg(String homeTypeImg) {
            this.homeTypeImg = homeTypeImg;
        }

        public String getRightFront() {
            return rightFront;
        }

        public void setRightFront(String rightFront) {
            this.rightFront = rightFront;
        }

        public String getControlTypeImg() {
            return controlTypeImg;
        }

        public void setControlTypeImg(String controlTypeImg) {
            this.controlTypeImg = controlTypeImg;
        }

        public String getLeftRear() {
            return leftRear;
        }

        public void setLeftRear(String leftRear) {
            this.leftRear = leftRear;
        }

        public String getRightRear() {
            return rightRear;
        }

        public void setRightRear(String rightRear) {
            this.rightRear = rightRear;
        }

        public String getCarCover() {
            return carCover;
        }

        public void setCarCover(String carCover) {
            this.carCover = carCover;
        }
    }
}
